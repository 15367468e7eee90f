/*
 * A MutableValue whose current value can also be read.
 */
package app.core;

public interface MutableStateRef extends MutableValue {
    Object getValue();
}
