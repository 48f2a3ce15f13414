/*
 * Completion callback that its owner can detach through `cancel` before delivery.
 */
package app.tasks;

public interface CancellableCompleteListener<TResult> {
    void cancel();

    void onComplete(Task2<TResult> task);
}
