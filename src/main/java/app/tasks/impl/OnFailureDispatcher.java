/*
 * Wraps a failure listener and fires it on a chosen executor only for tasks that ended
 * unsuccessfully without being canceled. It passes the task's exception to the listener.
 */
package app.tasks.impl;

import java.util.concurrent.Executor;

import app.tasks.CancellableCompleteListener;
import app.tasks.OnFailureListener2;
import app.tasks.Task2;

public final class OnFailureDispatcher<TResult> implements CancellableCompleteListener<TResult> {

  private final Object lock = new Object();
  private OnFailureListener2 failureListener;
  private Executor executor;
  OnFailureDispatcher(Executor executor, OnFailureListener2 failureListener) {
    this.failureListener = failureListener;
    this.executor = executor;
  }

  @Override
  public final void cancel() {
    synchronized(this.lock) {
      this.failureListener = null;
    }
  }

  /**
   * 任务执行回调
   */
  @Override
  public final void onComplete(final Task2<TResult> task) {
    // Successful or canceled tasks are filtered out here, so nothing is queued on the executor for
    // them.
    if (!task.isSuccessful() && !task.isCanceled()) {
      executor.execute(new Runnable() {
        @Override
        public final void run() {
          // The listener is read under the lock. A `cancel` that lands between queueing and
          // running therefore suppresses the callback.
          synchronized(OnFailureDispatcher.this.lock) {
            if (OnFailureDispatcher.this.failureListener != null) {
              OnFailureDispatcher.this.failureListener.onFailure(task.getException());
            }
          }
        }
      });
    }
  }
}
