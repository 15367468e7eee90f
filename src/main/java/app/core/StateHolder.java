/*
 * Pairs a mutable flag with an Emitter that forwards emitted values to the given collector.
 */
package app.core;

public final class StateHolder {
    public boolean flag;
    public final Emitter target;

    public StateHolder(UnaryFunction collector) {
        this.target = new Emitter(collector);
    }
}
