/*
 * Process-wide holder of the executors used for task work and callbacks. The background pool and
 * the main-thread executor are created once, when the singleton initializes.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.tasks.impl.ThreadPools;

public final class TaskExecutors {
  private static final TaskExecutors instance = new TaskExecutors();

  private final Executor directExecutor = new DirectExecutor();
  private final ExecutorService backgroundExecutor;
  private final Executor mainExecutor;

  private TaskExecutors() {
    backgroundExecutor = ThreadPools.newBackgroundExecutor();
    mainExecutor = ThreadPools.getMainExecutor();
  }

  /**
   * Package-private. `Tasks.callInBackground` submits its callables to this shared pool.
   */
  static ExecutorService getBackgroundExecutor() {
    return instance.backgroundExecutor;
  }

  public static Executor getMainExecutor() {
    return instance.mainExecutor;
  }

  static final class DirectExecutor implements Executor {

    @Override
    public final void execute(Runnable command) {
      command.run();
    }
  }
}
