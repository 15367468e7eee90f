package app.core;

public final class ClearFlagSuspendLambda extends SuspendBlock implements BinaryFunction {
    public final StateHolder holder;

    public ClearFlagSuspendLambda(StateHolder h, Resumable c) {
        // 2 is the arity, matching the two-argument invoke.
        super(2, c);
        this.holder = h;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new ClearFlagSuspendLambda(this.holder, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ClearFlagSuspendLambda lambda = (ClearFlagSuspendLambda) create(p1, (Resumable) p2);
        UnitValue unit = UnitValue.INSTANCE;
        // The result of invokeSuspend is discarded; invoke always returns unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed result is rethrown before any state changes.
        Results.throwOnFailure($result);
        StateHolder stateHolder = this.holder;
        // The flag is set before emitting, so anything reacting to the emit sees it true.
        stateHolder.flag = true;
        stateHolder.target.emit(null);
        return UnitValue.INSTANCE;
    }
}
