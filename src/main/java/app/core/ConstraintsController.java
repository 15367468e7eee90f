/*
 * Keeps the Executor it was given as a final public field.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ConstraintsController {
    public final Executor executor;

    public ConstraintsController(Executor executor) {
        this.executor = executor;
    }
}
