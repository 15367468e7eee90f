/*
 * An abstract continuation that adds nothing to ContinuationBase beyond passing its completion up.
 */
package app.core;

public abstract class BaseContinuation extends ContinuationBase {
    public BaseContinuation(ContinuationRef completion) {
        super(completion);
    }
}
