/*
 * Keeps the low 32 bits, so a sign-extended -1 becomes 0xFFFFFFFF instead of a negative long.
 */
package app.core;

public final class ColorValues {
    public static long fromArgb(long argb) {
        return argb & 0xFFFFFFFFL;
    }
}
