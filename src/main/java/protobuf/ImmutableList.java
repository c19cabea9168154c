/*
 * List extension for ByteString value visits, mutable copies and unmodifiable views.
 */
package protobuf;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ImmutableList extends List {

  void forEachValue(ByteString value);

  ImmutableList mutableCopy();

  List<?> asUnmodifiable();
}
