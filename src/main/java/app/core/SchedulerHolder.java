/*
 * Owns one TaskScheduler, created together with the holder.
 */
package app.core;

public final class SchedulerHolder {
    public final TaskScheduler scheduler = new TaskScheduler();
}
