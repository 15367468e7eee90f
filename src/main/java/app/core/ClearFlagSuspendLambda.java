/*
 * A two-argument suspend block that sets the shared holder's flag to true and emits null to the
 * holder's target. Each call to invoke builds a new instance bound to the caller's completion and
 * runs its body at once.
 */
package app.core;

public final class ClearFlagSuspendLambda extends SuspendBlock implements BinaryFunction {
    public final StateHolder holder;

    public ClearFlagSuspendLambda(StateHolder holder, Resumable completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new ClearFlagSuspendLambda(this.holder, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // create ignores value, so the argument never reaches the body; the new instance holds the
        // same holder.
        ClearFlagSuspendLambda lambda = (ClearFlagSuspendLambda) create(value, (Resumable) completion);
        lambda.invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the flag or target is touched.
        Results.throwOnFailure(result);
        holder.flag = true;
        holder.target.emit(null);
        return UnitValue.INSTANCE;
    }
}
