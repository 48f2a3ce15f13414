/*
 * Forwards a task error to the listener when one is set. Before that, it briefly takes the
 * record's TimingLock monitor, so the call waits while another thread holds that lock.
 */
package app.task3;

import cachedRoomName.TaskRequest;
import cachedRoomName.TimingLock;

import sud.loader.TaskDispatcher;

import android.os.SystemClock;

public final class ErrorDispatcher {
    public TaskDispatcher listener;

    public final void dispatchError(TaskRequest task, int errorCode, Exception exception, TaskRecord record) {
        TimingLock lock = record.state;
        if (lock != null) {
            synchronized (lock) {
                SystemClock.uptimeMillis();
            }
        }
        TaskDispatcher dispatcher = this.listener;
        if (dispatcher != null) {
            dispatcher.onError(task, errorCode, exception);
        }
    }

}
