package app.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import app.tasks.impl.TaskUtils;

/**
 * Contains global methods to work with the {@link Task2} API.
 */
public class Tasks {
  private static  TaskUtils helper = new TaskUtils();
  /**
   * Blocks until the task finishes. Callbacks are delivered on the main thread, so waiting there
   * would never release the latch, which is why the main thread is rejected.
   */
  public static <TResult> TResult await(Task2<TResult> task) throws ExecutionException, InterruptedException {
    TaskUtils.assertNotMainThread("await must not be called on the UI thread");
    if (task.isComplete()) {
      return TaskUtils.getResultOrThrow(task);
    }

    // Either the success or the failure callback releases the latch.
    TaskUtils.LatchListener<TResult> listener = new TaskUtils.LatchListener<>();
    task.addOnSuccessListener(listener)
            .addOnFailureListener(listener);
    listener.latch.await();
    return TaskUtils.getResultOrThrow(task);
  }

  /**
   * Return a Task which will be completed after the {@link Callable} is run in background.
   */
  public static <TResult> Task2<TResult> callInBackground(Callable<TResult> callable) {
    return helper.callAsync(TaskExecutors.getBackgroundExecutor(), callable);
  }
}
