/*
 * Wraps a completion listener and runs it on a chosen executor whenever the task completes,
 * whether it succeeded or failed. `cancel` drops the listener, so a callback still queued on the
 * executor becomes a no-op.
 */
package app.tasks.impl;

import java.util.concurrent.Executor;

import app.tasks.CancellableCompleteListener;
import app.tasks.OnCompleteListener2;
import app.tasks.Task2;

/**
 * Internal dispatcher which owns the listener of a {@link Task2} and
 * invokes the {@link OnCompleteListener2} with a specific executor.
 */
public final class OnCompleteDispatcher<TResult>
        implements CancellableCompleteListener<TResult> {
  private final Object lock = new Object();
  private OnCompleteListener2<TResult> listener;
  Executor executor;
  OnCompleteDispatcher(Executor executor, OnCompleteListener2<TResult> listener) {
    this.listener = listener;
    this.executor = executor;
  }

  @Override
  public final void cancel() {
    synchronized (lock) {
      listener = null;
    }
  }

  @Override
  public final void onComplete(final Task2<TResult> task) {
    executor.execute(
            new Runnable() {
              @Override
              public final void run() {
                // Calling the listener while holding the lock means `cancel` on another thread
                // waits until a running callback returns.
                synchronized (lock) {
                  if (listener != null) {
                    listener.onComplete(task);
                  }
                }
              }
            });
  }
}
