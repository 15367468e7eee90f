/*
 * A Supplier with a typed get, so callers read T without casting.
 */
package app.core;

public interface InstanceProvider<T> extends Supplier {
    T get();
}
