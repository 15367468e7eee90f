/*
 * Declares a function type that maps a ConvertSource to a ConvertedValue.
 */
package app.core;

public interface Converter extends FunctionBase {
    ConvertedValue convert(ConvertSource value);
}
