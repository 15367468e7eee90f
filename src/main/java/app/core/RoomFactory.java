/*
 * Factories for a policy-checked state cell and a DatabaseBuilder; the builder opens no file until
 * build is called on it.
 */
package app.core;

import android.content.Context;

public final class RoomFactory {
    public static MutableStateRef stateOf(Object value, EqualityPolicy policy) {
        return new PolicyState(value, policy);
    }

    public static DatabaseBuilder databaseBuilder(Context context, Class<?> type, String name) {
        return new DatabaseBuilder(context, type, name);
    }
}
