/*
 * Holds one AppRuntime, fixed at construction and readable by any caller.
 */
package app.core;

public final class AppComponents {
    public final AppRuntime runtime;

    public AppComponents(AppRuntime runtime) {
        this.runtime = runtime;
    }
}
