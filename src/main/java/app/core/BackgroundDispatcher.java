/*
 * Sends blocks to the shared default scheduler: every block is submitted to Schedulers.DEFAULT
 * with the same TASK_CONTEXT. The DispatchContext passed in plays no part in where a block goes.
 * The class is a stateless singleton, so callers use INSTANCE.
 */
package app.core;

public final class BackgroundDispatcher extends DispatcherBase {
    public static final BackgroundDispatcher INSTANCE = new BackgroundDispatcher();

    @Override
    public void dispatch(DispatchContext context, Runnable block) {
        // Plain dispatch passes false; dispatchYielding passes true to the same scheduler.
        Schedulers.DEFAULT.scheduler.submit(block, SchedulerConfig.TASK_CONTEXT, false);
    }

    @Override
    public void dispatchYielding(DispatchContext context, Runnable block) {
        Schedulers.DEFAULT.scheduler.submit(block, SchedulerConfig.TASK_CONTEXT, true);
    }

    @Override
    public DispatcherBase limitedParallelism(int value) {
        // A limit below one throws before anything else; a limit of 4, for example, becomes a
        // Limited wrapper over this dispatcher that runs four blocks at a time.
        ParallelismChecks.check(value);
        // A limit at or above MAX_PARALLELISM restricts nothing, so this instance is reused;
        // smaller limits go to the base implementation.
        if (value >= SchedulerConfig.MAX_PARALLELISM) return this;
        return super.limitedParallelism(value);
    }
}
