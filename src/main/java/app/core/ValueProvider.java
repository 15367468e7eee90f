/*
 * Holds an equality policy together with a factory that produces the default value. ThemeDefaults'
 * scheme factory returns its shared pair.
 */
package app.core;

public final class ValueProvider {
    public final EqualityPolicy policy;
    public final NullaryFunction defaultFactory;

    public ValueProvider(EqualityPolicy policy, NullaryFunction defaultFactory) {
        this.policy = policy;
        this.defaultFactory = defaultFactory;
    }
}
