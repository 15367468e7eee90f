/*
 * The write-only side of a state holder.
 */
package app.core;

public interface MutableValue {
    void setValue(Object value);
}
