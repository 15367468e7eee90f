/*
 * Unary callback that writes its argument into a mutable value and always returns UnitValue. The
 * kind decides whether the argument is stored as is or unwrapped from a BooleanHolder first.
 */
package app.core;

public final class ValueSetter implements UnaryFunction {
    public final int kind;
    public final MutableValue state;

    public ValueSetter(MutableValue state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            // These kinds hand over the value itself.
            case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11:
            case 14: case 16:
            case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27:
                state.setValue(value);
                return UnitValue.INSTANCE;
            // The remaining kinds carry a Boolean inside a holder.
            default:
                // Kinds not listed above, for example 0 to 3, 12, 13, 15 and 17, must receive a
                // BooleanHolder or the cast fails.
                state.setValue(((BooleanHolder) value).getValue());
                return UnitValue.INSTANCE;
        }
    }
}
