/*
 * tagged returns the tag it is given, unchanged.
 */
package app.core;

public final class Logger {
    public static String tagged(String tag) {
        return tag;
    }
}
