package protobuf;

/** A message that runs one of its generated operations on request. */
public interface Message {
  /**
   * What arg0 and arg1 mean depends on the method requested.
   */
  Object invoke(MethodToInvoke method, Object arg0, Object arg1);

  enum MethodToInvoke {
    MERGE_FROM_STREAM
  }
}
