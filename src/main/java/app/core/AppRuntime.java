/*
 * Carries the Executor handed in at construction as a final public field.
 */
package app.core;

import java.util.concurrent.Executor;

public final class AppRuntime {
    public final Executor executor;

    public AppRuntime(Executor executor) {
        this.executor = executor;
    }
}
