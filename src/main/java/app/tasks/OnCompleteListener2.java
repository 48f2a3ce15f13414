package app.tasks;

/**
 * Callback which is held in a task that will be invoked once it is complete.
 */
public interface OnCompleteListener2<TResult> {

  /**
   * Called for every completed task, whether it succeeded or failed.
   */
  void onComplete(Task2<TResult> task);
}
