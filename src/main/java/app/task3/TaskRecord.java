/*
 * Snapshots a DownloadTask's progress. bind stores the task, its total offset, and each chunk's
 * current offset keyed by chunk index. It also creates fresh TimingLock objects, one for the whole
 * record and one per chunk.
 */
package app.task3;

import cachedRoomName.TimingLock;

import cpAccompanyParams.ChunkInfo;
import cpAccompanyParams.DownloadTask;

import android.util.SparseArray;

public final class TaskRecord {
    public final int taskId;
    public DownloadTask request;
    public TimingLock state;
    public SparseArray values;
    public SparseArray states;
    public long timestamp;

    /**
     * Only taskId is set here, so every other field stays null or 0 until bind runs.
     */
    public TaskRecord(int taskId) {
        this.taskId = taskId;
    }

    public final void bind(DownloadTask downloadTask) {
        this.request = downloadTask;
        this.timestamp = downloadTask.getTotalOffset();
        SparseArray array = new SparseArray();
        int size = downloadTask.chunks.size();
        for (int i = 0; i < size; i++) {
            ChunkInfo chunkInfo = (ChunkInfo) downloadTask.chunks.get(i);
            array.put(i, chunkInfo.currentOffset.get());
        }
        this.values = array;
        this.state = new TimingLock();
        this.states = new SparseArray();
        // states uses the same chunk indices as values and holds one lock per chunk.
        int size2 = downloadTask.chunks.size();
        for (int i2 = 0; i2 < size2; i2++) {
            this.states.put(i2, new TimingLock());
        }
    }

}
