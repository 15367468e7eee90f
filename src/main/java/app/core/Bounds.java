/*
 * An immutable rectangle of four int edges that compares by value, so it can serve as a map or set
 * key.
 */
package app.core;

public final class Bounds {
    public final int left, top, right, bottom;

    public Bounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Bounds)) return false;
        Bounds b = (Bounds) other;
        return left == b.left && top == b.top && right == b.right && bottom == b.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the edges in order with multiplier 31, so (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4
        // = 31810; int overflow wraps silently.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
