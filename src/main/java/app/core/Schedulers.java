/*
 * DEFAULT is the one holder whose scheduler BackgroundDispatcher submits to.
 */
package app.core;

public final class Schedulers {
    public static final SchedulerHolder DEFAULT = new SchedulerHolder();
}
