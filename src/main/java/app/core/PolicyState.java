/*
 * A readable and writable state cell whose writes go through an EqualityPolicy.
 */
package app.core;

public final class PolicyState implements MutableStateRef {
    public Object value;
    public final EqualityPolicy policy;

    public PolicyState(Object value, EqualityPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * With EqualityPolicy.INSTANCE, setting an equal string keeps the first instance, and writing
     * null over null also changes nothing.
     */
    @Override
    public void setValue(Object value) {
        // An equivalent new value leaves the old one in place.
        if (!policy.equivalent(this.value, value)) this.value = value;
    }
}
