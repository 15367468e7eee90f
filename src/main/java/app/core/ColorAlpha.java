/*
 * Replaces the top byte with alpha scaled to 0..255: color 0x336699 with alpha 1.0 becomes
 * 0xFF336699, and alpha 0.5 rounds up to 0x80.
 */
package app.core;

public final class ColorAlpha {
    public static long withAlpha(long color, float alpha) {
        return (color & 0xFFFFFFL) | (long) Math.round(alpha * 255) << 24;
    }
}
