package app.tasks;

/**
 * Callback which is held in a task that will be invoked once the task is complete and successful.
 */
public interface OnSuccessListener2<TResult> {
  /**
   * Receives the task's result, and dispatchers call it only for successful tasks.
   */
  void onSuccess(TResult result);
}
