/*
 * Thin wrappers over Kotlin's runtime checks: a null-safe equality test, and a non-null check that
 * throws NullPointerException naming the parameter.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinChecks {
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
