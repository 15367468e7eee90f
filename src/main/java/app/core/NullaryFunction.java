/*
 * A zero-argument Kotlin function returning Object, such as DefaultValueFactory implements.
 */
package app.core;

public interface NullaryFunction extends FunctionBase, kotlin.jvm.functions.Function0<Object> {
}
