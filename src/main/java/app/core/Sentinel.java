/*
 * get always throws IllegalStateException, so a Sentinel can fill a Supplier slot but must never
 * be read.
 */
package app.core;

public final class Sentinel implements Supplier {
    public final int kind;

    public Sentinel(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
