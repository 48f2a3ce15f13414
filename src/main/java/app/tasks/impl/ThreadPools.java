/*
 * Creates the thread pools behind task execution. `newBackgroundExecutor` builds a fresh pool
 * sized from the CPU count on every call. `getMainExecutor` returns one shared executor that posts
 * work to the Android main looper.
 */
package app.tasks.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {

  private static final ThreadPools INSTANCE = new ThreadPools();
  private final Executor mainExecutor = new MainThreadExecutor();
  private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
  /**
   * With 4 processors the core size is 5 and the maximum is 9. Because the queue below has no
   * bound, extra tasks wait in it once the core threads are busy.
   */
  static final int CORE_POOL_SIZE = CPU_COUNT + 1;
  static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

  public static ExecutorService newBackgroundExecutor() {
    ThreadPoolExecutor threadPoolExecutor =
        new ThreadPoolExecutor(
            CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    // Core threads also end after 1 second idle, so an unused pool shrinks to zero threads.
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    return threadPoolExecutor;
  }

  public static Executor getMainExecutor() {
    return INSTANCE.mainExecutor;
  }

  static final class MainThreadExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
      (new Handler(Looper.getMainLooper())).post(command);
    }
  }
}
