package protobuf;

import java.util.AbstractList;

/** A list that starts mutable and throws UnsupportedOperationException on changes once frozen. */
public abstract class AbstractProtobufList extends AbstractList implements ProtobufList {
  private boolean isMutable = true;

  /**
   * One-way: nothing sets isMutable back to true.
   */
  public final void makeImmutable() {
    isMutable = false;
  }

  /**
   * Every mutator is to call this first, so a frozen list throws before it changes.
   */
  protected void ensureIsMutable() {
    if (!isMutable) {
      throw new UnsupportedOperationException();
    }
  }
}
