/*
 * Joins Kotlin's ContinuationImpl with ContinuationRef so that subclasses count as both; the
 * constructor only passes the completion up.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl implements ContinuationRef {
    public ContinuationBase(ContinuationRef completion) {
        super(completion);
    }
}
