package app.core;

public final class MainThreadDispatcher extends DispatcherBase {
    public static final MainThreadDispatcher INSTANCE = new MainThreadDispatcher();

    @Override
    public void dispatch(DispatchContext context, Runnable block) {
        SchedulerHolder holder = Schedulers.DEFAULT;
        TaskContext taskContext = SchedulerConfig.TASK_CONTEXT;
        // Plain dispatch passes false; dispatchYielding passes true to the same scheduler.
        holder.scheduler.submit(block, taskContext, false);
    }

    @Override
    public void dispatchYielding(DispatchContext context, Runnable block) {
        SchedulerHolder holder = Schedulers.DEFAULT;
        TaskContext taskContext = SchedulerConfig.TASK_CONTEXT;
        holder.scheduler.submit(block, taskContext, true);
    }

    @Override
    public DispatcherBase limitedParallelism(int value) {
        ParallelismChecks.check(value);
        int min = SchedulerConfig.MAX_PARALLELISM;
        // A limit at or above MAX_PARALLELISM restricts nothing, so this instance is reused;
        // smaller limits go to the base implementation.
        if (value >= min) return this;
        return super.limitedParallelism(value);
    }
}
