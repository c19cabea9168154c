package protobuf;

/** The client a request belongs to. */
public abstract class Client {}
