/*
 * The task context BackgroundDispatcher submits with, and the limit at which its
 * limitedParallelism returns the dispatcher itself.
 */
package app.core;

public final class SchedulerConfig {
    public static final TaskContext TASK_CONTEXT = new TaskContext();
    public static final int MAX_PARALLELISM = 2097150;
}
