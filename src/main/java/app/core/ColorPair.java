/*
 * Two colours held as longs, fixed once constructed.
 */
package app.core;

public final class ColorPair {
    public final long first, second;

    public ColorPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
