/*
 * Opens an SQLite file and brings it to the schema version of a SqlDatabase subclass. A fresh file
 * is built by create, and an older one steps through the registered migrations. Everything runs in
 * one transaction, so a failure rolls the file back. The connection is set only after commit.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;

public final class DatabaseBuilder {
    public final Context context;
    public final Class<?> type;
    public final String name;
    public final ArrayList<Migration> migrations = new ArrayList<>();

    public DatabaseBuilder(Context context, Class<?> type, String name) {
        this.context = context;
        this.type = type;
        this.name = name;
    }

    public DatabaseBuilder addMigrations(Migration... steps) {
        Collections.addAll(migrations, steps);
        return this;
    }

    public Object build() throws ReflectiveOperationException {
        SqlDatabase database = (SqlDatabase) type.getDeclaredConstructor().newInstance();
        SQLiteDatabase db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        db.beginTransaction();
        try {
            int version = db.getVersion();
            // A fresh file gets the current schema at once; because version stays 0, the migration
            // loop is skipped and setVersion stamps the file.
            if (version == 0) database.create(db);
            // An older file walks the chain one migration at a time.
            while (version > 0 && version < database.version) {
                Migration step = null;
                for (Migration m : migrations) if (m.start == version) step = m;
                // With the file at 1, target 3 and steps 1->2 and 2->3, both steps run in turn;
                // with only 1->2 registered, this throws at version 2 and the transaction rolls
                // back. When two steps share a start version, the one added last is used.
                if (step == null) throw new IllegalStateException("No migration from version " + version + " to " + database.version);
                step.migrate(db);
                version = step.end;
            }
            db.setVersion(database.version);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        database.connection = new SqliteConnection(db);
        return database;
    }
}
