/*
 * Empty final class, passed as the context argument of TaskScheduler.submit.
 */
package app.core;

public final class TaskContext {
}
