package app.analytics;

/** Thrown when experiments cannot be read or the analytics client is missing. */
public class ExperimentException extends Exception {
  /**
   * Only a message is carried and no cause is attached, so callers get just this text.
   */
  public ExperimentException(String message) {
    super(message);
  }
}
