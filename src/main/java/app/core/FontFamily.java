/*
 * An abstract class with no members, so it can only be extended.
 */
package app.core;

public abstract class FontFamily {
}
