/*
 * An empty class whose instances carry nothing but their identity.
 */
package app.core;

public final class Composition {
}
