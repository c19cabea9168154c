/*
 * Casts its input to Message and invokes MERGE_FROM_STREAM with null arguments, returning the
 * result.
 */
package protobuf;

import java.util.function.Function;

public final class ValueParser implements Function {
  @Override
  public final Object apply(Object o) {
    return ((Message) o).invoke(Message.MethodToInvoke.MERGE_FROM_STREAM, null, null);
  }
}
