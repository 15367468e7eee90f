/*
 * Combines FunctionBase with Kotlin's one-argument Function1, so Java lambdas such as
 * RuntimeTest's collector can implement it.
 */
package app.core;

public interface UnaryFunction extends FunctionBase, kotlin.jvm.functions.Function1<Object, Object> {
}
