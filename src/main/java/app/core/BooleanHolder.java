/*
 * Wraps one boolean fixed at construction; getValue hands it back boxed as a Boolean.
 */
package app.core;

public final class BooleanHolder {
    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public Boolean getValue() {
        return value;
    }
}
