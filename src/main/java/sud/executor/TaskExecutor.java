/*
 * Holds one process-wide single-thread executor, so submitted tasks run one at a time, in order.
 */
package sud.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TaskExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
