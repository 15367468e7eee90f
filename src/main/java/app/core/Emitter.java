/*
 * emit calls the collector at once on the caller's thread with no buffering, so emit returns only
 * after the collector does.
 */
package app.core;

public final class Emitter {
    public final UnaryFunction collector;

    public Emitter(UnaryFunction collector) {
        this.collector = collector;
    }

    public void emit(Object value) {
        collector.invoke(value);
    }
}
