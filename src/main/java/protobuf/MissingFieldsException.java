package protobuf;

import com.google.protobuf.MessageLite;

import java.util.List;

/**
 * Signals that a message is missing required fields. This exception does not enumerate the
 * missing fields.
 */
public final class MissingFieldsException extends RuntimeException {

  /**
   * Always null; the message below says which fields were missing is unknown.
   */
  private final List<String> missingFields = null;

  /**
   * The descriptor argument is not used.
   */
  public MissingFieldsException(MessageLite item) {
    super(
        "Message was missing required fields.  (Lite runtime could not determine "
            + "which fields were missing).");
  }

}
