/*
 * Rethrows the exception held by a failed Kotlin Result; a successful result passes silently.
 */
package app.core;

public final class Results {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
