/*
 * invoke returns the same ThemeDefaults.defaultColors object on every call.
 */
package app.core;

public final class DefaultValueFactory implements NullaryFunction {
    public static final DefaultValueFactory INSTANCE = new DefaultValueFactory();

    @Override
    public Object invoke() {
        return ThemeDefaults.defaultColors;
    }
}
