/*
 * A DisplayDensity under another name that adds no members.
 */
package app.core;

public interface Density extends DisplayDensity {
}
