package processing;

import ai.model.ModelProgress;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog states, and the alert shown for an error.
 */
public final class ProcessingStates {

  public static final ProcessingStates INSTANCE = new ProcessingStates();

  public enum ProcessingState {
    UNKNOWN
  }

  /**
   * An alert carrying the error's message, or its class name when it has none.
   */
  public final ModelProgress fromThrowable(Throwable throwable) {
    // A null throwable fails here at once, before any state is built.
    Intrinsics.checkNotNullParameter(throwable, "throwable");
    ModelProgress progress = new ModelProgress(ModelProgress.MessageType.ALERT);
    // With no message, the default toString gives just the class name, e.g. "java.io.IOException".
    progress.setMessage(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
    return progress;
  }
}
