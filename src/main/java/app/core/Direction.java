/*
 * Layout direction, passed to InsetsSource for the left and right edges.
 */
package app.core;

public enum Direction {
    LTR, RTL
}
