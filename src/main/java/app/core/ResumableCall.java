/*
 * Stores scope, cache, result and label between resumptions; invokeSuspend saves the result, sets
 * the sign bit of label, and re-enters CallRunner.run with this object.
 */
package app.core;

public final class ResumableCall extends ContinuationBase {

    public SuspendScope scope;
    public CachedValue cache;
    public Object result;
    public int label;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return CallRunner.run(null, 0L, this);
    }

    public ResumableCall(ContinuationRef completion) {
        super(completion);
    }
}
