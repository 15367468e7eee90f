/*
 * Base class for suspend lambdas built on Kotlin's SuspendLambda, with arity and completion passed
 * through. Subclasses implement create to return a Resumable for a given argument and completion.
 */
package app.core;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements Resumable {
    public SuspendBlock(int arity, Resumable completion) {
        super(arity, completion);
    }

    public abstract Resumable create(Object value, Resumable completion);
}
