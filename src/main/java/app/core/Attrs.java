/*
 * Gives the CoordinatorLayoutParams styleable attribute array a short static name.
 */
package app.core;

public final class Attrs {
    public static final int[] layoutParams = com.zaldetra.iptv.R.styleable.CoordinatorLayoutParams;
}
