/*
 * Read-only view of an asynchronous result. Listeners are registered fluently, since each add
 * returns the task. A task is complete once it is settled, and it is successful only when it
 * completed without an exception and was not canceled.
 */
package app.tasks;

public abstract class Task2<TResult> {

  public abstract Task2<TResult> addOnCompleteListener(OnCompleteListener2<TResult> listener);

  public abstract Task2<TResult> addOnFailureListener(OnFailureListener2 listener);

  public abstract Task2<TResult> addOnSuccessListener(OnSuccessListener2<TResult> listener);

  public abstract Exception getException();

  public abstract TResult getResult();

  public abstract boolean isCanceled();

  public abstract boolean isComplete();

  public abstract boolean isSuccessful();
}
