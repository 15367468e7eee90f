/*
 * A two-argument Kotlin function over Object values that is also typed as a FunctionBase.
 */
package app.core;

public interface BinaryFunction extends FunctionBase, kotlin.jvm.functions.Function2<Object, Object, Object> {
}
