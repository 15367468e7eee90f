/*
 * A Kotlin Continuation over Object, used as the continuation type across these classes.
 */
package app.core;

public interface ContinuationRef extends kotlin.coroutines.Continuation<Object> {
}
