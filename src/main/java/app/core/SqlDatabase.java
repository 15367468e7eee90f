/*
 * A subclass needs an accessible no-argument constructor, because DatabaseBuilder creates it by
 * reflection; connection stays null until build has committed.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

/** A database class that DatabaseBuilder opens: its schema version and how a new file gets it. */
public abstract class SqlDatabase {
    public final int version;
    public SqlConnection connection;

    public SqlDatabase(int version) {
        this.version = version;
    }

    public abstract void create(SQLiteDatabase db);
}
