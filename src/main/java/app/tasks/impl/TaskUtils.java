/*
 * Helpers for blocking on tasks and running callables asynchronously. `callAsync` turns a
 * `Callable` into a task via a `TaskCompletionSource`. `LatchListener` and `getResultOrThrow` let
 * a waiting thread block until the task settles, then read its result or its failure.
 */
package app.tasks.impl;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.tasks.OnFailureListener2;
import app.tasks.OnSuccessListener2;
import app.tasks.Task2;
import app.tasks.TaskCompletionSource;

public final class TaskUtils {
    public static <TResult> TResult getResultOrThrow(Task2<TResult> task) throws ExecutionException {
        if (!task.isSuccessful()) {
            // The task's exception becomes the cause. If `getException` returns null, the
            // `ExecutionException` has a null cause.
            throw new ExecutionException(task.getException());
        } else {
            return task.getResult();
        }
    }

    public static void assertNotMainThread(String message) {
        // `Looper.myLooper()` is null on threads without a looper, so ordinary worker threads pass
        // this check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static final class LatchListener<TResult> implements OnFailureListener2, OnSuccessListener2<TResult> {
        /**
         * A count of one means the first callback of either kind releases the waiter.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onFailure(Exception exception) {
            this.latch.countDown();
        }

        @Override
        public final void onSuccess(TResult result) {
            this.latch.countDown();
        }
    }

    public final <TResult> Task2<TResult> callAsync(Executor executor, final Callable<TResult> callable) {
        final TaskCompletionSource<TResult> completionSource = new TaskCompletionSource<TResult>();

        try {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        completionSource.setResult(callable.call());
                    } catch (Exception e) {
                        // Any exception thrown by the callable fails the task instead of escaping
                        // on the executor thread.
                        completionSource.setException(e);
                    }

                }
            });
        } catch (Exception e) {
            // If the executor refuses the runnable, for example by throwing
            // `RejectedExecutionException`, the task fails at once instead of never completing.
            completionSource.setException(e);
        }

        return completionSource.getTask();
    }
}
