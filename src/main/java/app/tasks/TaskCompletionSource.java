/*
 * Producer side of a task. It creates a `TaskImpl`, hands it out as a `Task2`, and settles it
 * through `setResult` or `setException`. Once the task is completed, any later settle call is
 * ignored.
 */
package app.tasks;

import app.tasks.impl.TaskImpl;

public class TaskCompletionSource<TResult> {

  private final TaskImpl<TResult> task = new TaskImpl<>();

  public TaskCompletionSource() {}

  public Task2<TResult> getTask() {
    return task;
  }

  public void setException(Exception exception) {
    task.setException(exception);
  }

  public void setResult(TResult result) {
    task.setResult(result);
  }
}
