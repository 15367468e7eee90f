/*
 * Root of the function interfaces here: a Kotlin Function whose result type is Object.
 */
package app.core;

public interface FunctionBase extends kotlin.Function<Object> {
}
