package app.tasks.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.tasks.CancellableCompleteListener;
import app.tasks.OnCompleteListener2;
import app.tasks.OnFailureListener2;
import app.tasks.OnSuccessListener2;
import app.tasks.Task2;
import app.tasks.TaskExecutors;

/**
 * Internal implementation of the {@link Task2}, use {@link app.tasks.TaskCompletionSource}
 * to create a new task.
 *
 * <p />There are three different states of task:
 *
 * <ul>
 *   <li>Completed-successfully
 *   <li>Completed-with-failure
 *   <li>Canceled
 * </ul>
 */
public final class TaskImpl<TResult> extends Task2<TResult> {

  private final Object lock = new Object();
  private TResult result;

  private List<CancellableCompleteListener<TResult>> listeners;

  /** Exception that could result from the task in case it fails. */
  private Exception exception;

  /** Flag indicating whether the task has completed or not. */
  private boolean completed;

  private volatile boolean canceled;

  public TaskImpl() {
    listeners = new ArrayList<>();
  }

  /** Adds the given listener to this task. */
  private Task2<TResult> addListener(CancellableCompleteListener<TResult> listener) {
    boolean isComplete;
    synchronized (lock) {
      isComplete = isComplete();
      if (!isComplete) {
        listeners.add(listener);
      }
    }
    // immediately trigger the callback if this task has already completed
    if (isComplete) {
      listener.onComplete(this);
    }
    return this;
  }

  /**
   * Called with the lock held. Completed is already true, so addListener no longer adds to the
   * list that is nulled here. An exception from a dispatcher propagates to the completing caller,
   * and any remaining listeners are not called.
   */
  private void notifyListeners() {
    synchronized (lock) {
      for (CancellableCompleteListener<TResult> listener : listeners) {
        try {
          listener.onComplete(this);
        } catch (RuntimeException finalException) {
          throw finalException;
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
      listeners = null;
    }
  }

  /**
   * Listeners added without an executor are delivered on the main thread.
   */
  @Override
  public final Task2<TResult> addOnCompleteListener(OnCompleteListener2<TResult> listener) {
    return addCompleteListenerOn(TaskExecutors.getMainExecutor(), listener);
  }

  @Override
  public final Task2<TResult> addOnFailureListener(OnFailureListener2 listener) {
    return addFailureListenerOn(TaskExecutors.getMainExecutor(), listener);
  }

  @Override
  public final Task2<TResult> addOnSuccessListener(OnSuccessListener2<TResult> listener) {
    return addSuccessListenerOn(TaskExecutors.getMainExecutor(), listener);
  }

  @Override
  public final Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  /** Returns true if the task is canceled, otherwise returns false. */
  @Override
  public final boolean isCanceled() {
    return canceled;
  }

  /**
   * Returns the result of the task, if set, otherwise throws an unchecked exception if there is an
   * error.
   */
  @Override
  public final TResult getResult() {
    synchronized (lock) {
      if (exception != null) {
        throw new RuntimeException(exception);
      }
      return result;
    }
  }

  /**
   * Returns true if the task is complete, false otherwise.
   *
   * <p>A task is complete if it was successful, canceled, or completed-with-failure.
   */
  @Override
  public final boolean isComplete() {
    synchronized (lock) {
      return completed;
    }
  }

  /** Returns true if the task completed successfully, false otherwise. */
  @Override
  public final boolean isSuccessful() {
    synchronized (lock) {
      return completed && !isCanceled() && exception == null;
    }
  }

  /** Sets the error of the task. Also triggers the completion listeners. */
  public final void setException(Exception exception) {
    synchronized (lock) {
      if (completed) {
        return;
      }

      this.completed = true;
      this.exception = exception;

      lock.notifyAll();
      notifyListeners();
    }
  }

  /**
   * Sets the result of this task. Also triggers the completion listeners and notifies other threads
   * waiting on this task.
   *
   * @param result result of the completed task.
   */
  public final void setResult(TResult result) {
    // Only the first completion takes effect, and a null result still counts as success.
    synchronized (lock) {
      if (completed) {
        return;
      }

      this.completed = true;
      this.result = result;

      lock.notifyAll();
      notifyListeners();
    }
  }

  /** Adds the given complete listener to this task with the given executor. */
  public final Task2<TResult> addCompleteListenerOn(
      Executor executor, OnCompleteListener2<TResult> listener) {
    return this.addListener(new OnCompleteDispatcher<>(executor, listener));
  }

  /** Adds the given success listener to this task with the given executor. */
  public final Task2<TResult> addSuccessListenerOn(
      Executor executor, OnSuccessListener2<TResult> listener) {
    return this.addListener(new OnSuccessDispatcher<>(executor, listener));
  }

  /** Adds the given failure listener to this task with the given executor. */
  public final Task2<TResult> addFailureListenerOn(
      Executor executor, OnFailureListener2 listener) {
    return this.addListener(new OnFailureDispatcher<>(executor, listener));
  }


}
