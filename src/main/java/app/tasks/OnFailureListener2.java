package app.tasks;

/**
 * Callback which is held in the task that will be executed once the task fails.
 */
public interface OnFailureListener2 {

  /** Called when the task fails. */
  void onFailure(Exception exception);
}
