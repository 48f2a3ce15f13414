/*
 * Wraps a success listener and fires it on a chosen executor with the task's result. This happens
 * only when the task reports success and is not canceled. `cancel` clears the listener so pending
 * runs deliver nothing.
 */
package app.tasks.impl;

import java.util.concurrent.Executor;

import app.tasks.CancellableCompleteListener;
import app.tasks.OnSuccessListener2;
import app.tasks.Task2;

public final class OnSuccessDispatcher<TResult> implements CancellableCompleteListener<TResult> {

    private final Object lock = new Object();
    private OnSuccessListener2<TResult> successListener;
    private Executor executor;

    OnSuccessDispatcher(Executor executor, OnSuccessListener2<TResult> successListener) {
        this.successListener = successListener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            successListener = null;
        }
    }

    @Override
    public final void onComplete(final Task2<TResult> task2) {
        // Both conditions are checked on the completing thread. A failed task queues nothing at
        // all, not even an empty runnable.
        if (task2.isSuccessful() && !task2.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (OnSuccessDispatcher.this.lock) {
                        if (OnSuccessDispatcher.this.successListener != null) {
                            // `getResult` is read on the executor thread, when the runnable runs,
                            // not when `onComplete` was called.
                            OnSuccessDispatcher.this.successListener.onSuccess(task2.getResult());
                        }
                    }
                }
            });
        }
    }
}
