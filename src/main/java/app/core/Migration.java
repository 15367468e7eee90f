/*
 * One schema step from start to end; DatabaseBuilder picks a step by its start and resumes from
 * its end.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

public abstract class Migration {
    public final int start;
    public final int end;

    public Migration(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public abstract void migrate(SQLiteDatabase db);
}
