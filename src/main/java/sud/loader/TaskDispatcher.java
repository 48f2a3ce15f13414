/*
 * Receives download engine events and turns them into per-request TaskRecord bookkeeping plus
 * calls to the abstract onStart, onProgress and onError hooks. handleStart and handleResume create
 * and register a record in the context's TaskRecordPool. The progress, chunk and error handlers
 * first resolve the request's DownloadTask from the ServiceContainer task store when it is
 * missing, then look the record up in the pool. Chunk events add to per-chunk and total byte
 * counts, stamp the chunk's first-arrival time and report the running total. Errors are passed to
 * the context's ErrorDispatcher under the context lock.
 */
package sud.loader;

import engine.TaskEventListener;
import engine.ServiceContainer;
import engine.TaskRequest;
import engine.TimingLock;

import model.ChunkInfo;
import model.DownloadTask;

import scheduler.TaskScheduler;

import Sudint.Sudcase;

import android.os.SystemClock;

import app.task3.ErrorDispatcher;
import app.task3.TaskContext;
import app.task3.TaskRecord;
import app.task3.TaskRecordPool;

public abstract class TaskDispatcher implements TaskEventListener {

    /**
     * Shared by every handler; the constructor sets its listener and errorDispatcher, and handlers
     * reach records and callbacks only through it.
     */
    public final TaskContext manager;

    /**
     * Points both the context's listener and the error dispatcher's callback at this instance, so
     * callbacks reached through either field land on this subclass.
     */
    public TaskDispatcher() {
        ErrorDispatcher errorDispatcher = new ErrorDispatcher();
        TaskContext context = new TaskContext(new TaskScheduler());
        this.manager = context;
        this.manager.listener = this;
        errorDispatcher.callback = this;
        this.manager.errorDispatcher = errorDispatcher;
    }

    /**
     * Called from handleStart and handleResume with the task passed there, which may be null.
     */
    public abstract void onStart(DownloadTask task);

    /**
     * Receives the cumulative byte count across all chunks of a record, as summed by handleChunk.
     */
    public abstract void onProgress(long totalBytes);

    public abstract void onError(TaskRequest request, int chunk, Exception e);

    /**
     * Resolves the task and record for the request the same way handleChunk does; when no record
     * is found the call does nothing.
     */
    public final void handleProgress(TaskRequest request, int chunk, long bytes) {
        final TaskContext manager = this.manager;
        final TaskRecordPool pool = manager.recordPool;
        // resolve the task from the shared store when the request has none yet
        if (request.task == null) {
            Sudcase sudcase = ServiceContainer.getInstance().taskStore;
            int id = request.id;
            // Caching the task on the request lets later events for the same request skip this
            // store lookup.
            request.task = (DownloadTask) sudcase.cache.tasks.get(id);
        }
        final TaskRecord record = pool.obtain(request);
        if (record != null) {
            final ErrorDispatcher dispatcher = manager.errorDispatcher;
            if (dispatcher != null) {
                synchronized ((TimingLock) record.timings.get(chunk)) {
                    SystemClock.uptimeMillis();
                }
                if (dispatcher.callback != null) {
                    ChunkInfo chunkInfo = (ChunkInfo) record.info.chunks.get(chunk);
                    TimingLock timing = (TimingLock) record.timings.get(chunk);
                    return;
                }
            } else if (manager.listener != null) {
                ChunkInfo chunkInfo = (ChunkInfo) record.info.chunks.get(chunk);
            }
        }
    }

    /**
     * The whole body runs under the TaskContext monitor, so concurrent errors reach the error
     * dispatcher one at a time; unlike handleChunk it looks the record up with obtainWithTask,
     * passing the resolved task.
     */
    public final void handleError(TaskRequest request, int chunk, Exception e) {
        final TaskContext manager = this.manager;
        synchronized (manager) {
            final TaskRecordPool pool = manager.recordPool;
            if (request.task == null) {
                Sudcase sudcase = ServiceContainer.getInstance().taskStore;
                int id = request.id;
                request.task = (DownloadTask) sudcase.cache.tasks.get(id);
            }
            final TaskRecord record = pool.obtainWithTask(request, request.task);
            final ErrorDispatcher dispatcher = manager.errorDispatcher;
            // Without an error dispatcher the error is dropped, whether or not a listener is set.
            if (dispatcher == null) {
                if (manager.listener != null) {
                    return;
                }
                return;
            }
            dispatcher.onError(request, chunk, e, record);
        }
    }

    /**
     * Creates a fresh record for the request id and registers it: the first record goes to
     * pool.singleRecord and every later one into pool.records by id, so ids 5 then 7 leave 5 in
     * singleRecord and 7 in the map. Then onStart is called through the error dispatcher's
     * callback.
     */
    public final void handleStart(TaskRequest request, DownloadTask task, int chunk) {
        final TaskContext manager = this.manager;
        final TaskRecordPool pool = manager.recordPool;
        int id = request.id;
        final TaskRecord record = new TaskRecord(id);
        // Holding the pool lock makes the singleRecord check and the store one step, so two racing
        // starts cannot both claim singleRecord.
        synchronized (pool) {
            if (pool.singleRecord == null) {
                pool.singleRecord = record;
            } else {
                pool.records.put(request.id, record);
            }
            // A null task still registers an unbound record and is still passed to onStart.
            if (task != null) {
                record.bind(task);
            }
        }
        final ErrorDispatcher dispatcher = manager.errorDispatcher;
        if (dispatcher != null) {
            TaskDispatcher callback = dispatcher.callback;
            if (callback != null) {
                callback.onStart(task);
            }
        }
    }

    /**
     * Performs the same registration and onStart call as handleStart, creating a new record rather
     * than reusing an earlier one.
     */
    public final void handleResume(TaskRequest request, DownloadTask task) {
        final TaskContext manager = this.manager;
        final TaskRecordPool pool = manager.recordPool;
        int id = request.id;
        final TaskRecord record = new TaskRecord(id);
        synchronized (pool) {
            if (pool.singleRecord == null) {
                pool.singleRecord = record;
            } else {
                pool.records.put(request.id, record);
            }
            if (task != null) {
                record.bind(task);
            }
        }
        final ErrorDispatcher dispatcher = manager.errorDispatcher;
        if (dispatcher != null) {
            TaskDispatcher callback = dispatcher.callback;
            if (callback != null) {
                callback.onStart(task);
            }
        }
    }

    /**
     * Adds a chunk's newly received bytes to the record: chunk 2 at 1000 with bytes 500 becomes
     * 1500, and totalBytes grows by the same 500.
     */
    public final void handleChunk(TaskRequest request, int chunk, long bytes) {
        final TaskContext manager = this.manager;
        final TaskRecordPool pool = manager.recordPool;
        if (request.task == null) {
            Sudcase sudcase = ServiceContainer.getInstance().taskStore;
            int id = request.id;
            request.task = (DownloadTask) sudcase.cache.tasks.get(id);
        }
        final TaskRecord record = pool.obtain(request);
        if (record != null) {
            // Unboxing needs an existing entry for this chunk; a missing one gives null and throws
            // NullPointerException.
            long chunkBytes = (Long) record.chunkProgress.get(chunk) + bytes;
            record.chunkProgress.put(chunk, chunkBytes);
            record.totalBytes += bytes;
            final ErrorDispatcher dispatcher = manager.errorDispatcher;
            // Byte counts are updated even without an error dispatcher; only timing, speed
            // tracking and the progress call are skipped.
            if (dispatcher == null) {
                return;
            }
            TimingLock timing = (TimingLock) record.timings.get(chunk);
            // remember when the first bytes of this chunk arrived
            synchronized (timing) {
                // Zero marks a chunk whose bytes have not yet arrived, so only the first batch
                // sets the time and later batches keep it.
                if (timing.startTime == 0L) {
                    timing.startTime = SystemClock.uptimeMillis();
                }
            }
            record.speedTracker.update(bytes);
            if (dispatcher.callback != null) {
                TimingLock chunkTiming = (TimingLock) record.timings.get(chunk);
                // Reports the cumulative total across chunks, not the size of this batch.
                dispatcher.callback.onProgress(record.totalBytes);
            }
        }
    }
}
