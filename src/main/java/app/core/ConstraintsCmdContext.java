/*
 * Bundles the Android context, work tracker, start id and a new constraints controller that runs
 * on the components' runtime executor.
 */
package app.core;

import android.content.Context;

public final class ConstraintsCmdContext {
    public final Context context;
    public final WorkTracker tracker;
    public final int startId;
    public final ConstraintsController constraintsController;

    static {
        Logger.tagged("ConstraintsCmdHandler");
    }

    public ConstraintsCmdContext(Context context, WorkTracker tracker, int startId, AppComponents components) {
        this.context = context;
        this.tracker = tracker;
        this.startId = startId;
        // Each context builds its own controller.
        this.constraintsController = new ConstraintsController(components.runtime.executor);
    }
}
