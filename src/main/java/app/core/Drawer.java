/*
 * Declares a memberless interface; implementers add nothing and can be referenced through this
 * type.
 */
package app.core;

public interface Drawer {
}
