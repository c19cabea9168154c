package protobuf;

/** A {@link ProtobufList} of doubles. */
public interface DoubleList extends ProtobufList {}
