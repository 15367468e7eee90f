/*
 * Runs submitted blocks on a cached thread pool that grows on demand. Its threads are daemons, so
 * queued work never keeps the JVM alive at exit.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    public final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });

    public void submit(Runnable block, TaskContext context, boolean tailDispatch) {
        pool.execute(block);
    }
}
