/*
 * Mutable progress or alert state: a message, current and maximum progress counts, a MessageType,
 * a visibility flag, an id and a ProcessingState. The setters overwrite fields one at a time with
 * no range check, so progress may exceed maxProgress.
 */
package ai.model;

import kotlin.jvm.internal.Intrinsics;
import processing.ProcessingStates;

public final class ModelProgress {

  public String message;

  public int progress;

  public int maxProgress;

  public MessageType type;

  public boolean visible;

  public int id;

  public ProcessingStates.ProcessingState state;

  /**
   * Starts visible, with id -1 and state UNKNOWN; message stays null and both counts stay 0 until
   * they are set.
   */
  public ModelProgress(MessageType type) {
    Intrinsics.checkNotNullParameter(type, "type");
    this.visible = true;
    this.id = -1;
    this.state = ProcessingStates.ProcessingState.UNKNOWN;
    this.type = type;
  }

  public final String getMessage() {
    return this.message;
  }

  public final int getProgress() {
    return this.progress;
  }

  public final int getMaxProgress() {
    return this.maxProgress;
  }

  public final MessageType getType() {
    return this.type;
  }

  public final boolean getVisible() {
    return this.visible;
  }

  public final void setVisible(boolean visible) {
    this.visible = visible;
  }

  public final void setId(int id) {
    this.id = id;
  }

  /**
   * Rejects null, so this setter never leaves state null.
   */
  public final void setState(ProcessingStates.ProcessingState state) {
    Intrinsics.checkNotNullParameter(state, "<set-?>");
    this.state = state;
  }

  public final void setMessage(String message) {
    this.message = message;
  }

  public final void setProgress(int progress) {
    this.progress = progress;
  }

  public final void setMaxProgress(int maxProgress) {
    this.maxProgress = maxProgress;
  }

  /**
   * ALERT or PROGRESS; all() allocates a new array on each call.
   */
  public enum MessageType {
    ALERT,
    PROGRESS;

    public static final MessageType[] all() {
      return new MessageType[]{ALERT, PROGRESS};
    }
  }
}
