/*
 * Rejects any level below one, so 0 or -3 throw IllegalArgumentException.
 */
package app.core;

public final class ParallelismChecks {
    public static void check(int n) {
        if (n < 1) throw new IllegalArgumentException("Expected positive parallelism level, but got " + n);
    }
}
