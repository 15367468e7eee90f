/*
 * equivalent is a null-safe equals: two nulls match, and null never matches a non-null value.
 */
package app.core;

import java.util.Objects;

public final class EqualityPolicy {
    public static final EqualityPolicy INSTANCE = new EqualityPolicy();

    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
