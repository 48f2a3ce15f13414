/*
 * Holds a listener, an error dispatcher and a record pool. Only the pool is built here; the other
 * two fields start null.
 */
package app.task3;

import isMuted.TaskScheduler;

import sud.loader.TaskDispatcher;

public final class TaskContext {
    public TaskDispatcher listener;
    public ErrorDispatcher errorDispatcher;
    public final TaskRecordPool recordPool;

    public TaskContext(TaskScheduler owner) {
        recordPool = new TaskRecordPool(owner);
    }
}
