/*
 * A mutable position whose location may be negative; ListSearch then counts such a value back from
 * the end.
 */
package app.core;

public final class Anchor {
    public int location;

    public Anchor(int location) {
        this.location = location;
    }
}
