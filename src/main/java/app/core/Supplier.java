/*
 * Single-method source of an Object, which MemoizingSupplier wraps to cache its first successful
 * result.
 */
package app.core;

public interface Supplier {
    Object get();
}
