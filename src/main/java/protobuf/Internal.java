package protobuf;

/** Helpers shared by the list classes. */
public final class Internal {
  private Internal() {}

  public static int hashLong(long n) {
    // Folds the high 32 bits into the low ones, as Long.hashCode does; e.g. 1L << 32 gives 1.
    return (int) (n ^ (n >>> 32));
  }

  public static <T> T checkNotNull(T obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    return obj;
  }
}
