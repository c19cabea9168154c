package protobuf;

import java.util.List;

/** A list that can be frozen and copied with room to grow. */
public interface ProtobufList extends List {
  ProtobufList mutableCopyWithCapacity(int capacity);
}
