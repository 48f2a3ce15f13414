/*
 * Looks up TaskRecords by task id, checking a single cached record before the SparseArray, with
 * both read under the pool's monitor. peekRecord leaves the pool unchanged. obtainRecord takes the
 * record out, either by clearing the cache slot or by removing the map entry. When nothing is
 * found, it builds a new record and binds it to the download task.
 */
package app.task3;

import cachedRoomName.TaskRequest;

import cpAccompanyParams.DownloadTask;

import isMuted.TaskScheduler;

import android.util.SparseArray;

public final class TaskRecordPool {
    public final SparseArray records = new SparseArray();
    public final TaskScheduler owner;
    public volatile TaskRecord cached;

    public TaskRecordPool(TaskScheduler owner) {
        this.owner = owner;
    }

    public final TaskRecord peekRecord(TaskRequest task) {
        int key = task.id;
        TaskRecord record;
        synchronized (this) {
            if (this.cached == null || this.cached.taskId != key) {
                record = (TaskRecord) this.records.get(key);
            } else {
                record = this.cached;
            }
        }
        return record;
    }

    public final TaskRecord obtainRecord(TaskRequest task, DownloadTask downloadTask) {
        TaskRecord record;
        int key = task.id;
        synchronized (this) {
            if (this.cached == null || this.cached.taskId != key) {
                record = (TaskRecord) this.records.get(key);
                this.records.remove(key);
            } else {
                record = this.cached;
                this.cached = null;
            }
        }
        // Records created here are not stored back in the pool. When downloadTask is null, the new
        // record stays unbound, with a null request and null locks.
        if (record == null) {
            record = new TaskRecord(key);
            if (downloadTask != null) {
                record.bind(downloadTask);
            }
        }
        return record;
    }

}
