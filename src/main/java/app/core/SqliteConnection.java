/*
 * Backs SqlStatement with Android's SQLiteDatabase. Binds are collected in a list. A SELECT runs
 * only when first read, through a cursor factory that binds the list into the query. Any other
 * statement runs through execSQL on each step. A statement holds at most one cursor, which close
 * releases.
 */
package app.core;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.ArrayList;

public final class SqliteConnection implements SqlConnection {
    public final SQLiteDatabase db;

    public SqliteConnection(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public SqlStatement prepare(String sql) {
        return new Statement(db, sql);
    }

    static final class Statement implements SqlStatement, SQLiteDatabase.CursorFactory {
        final SQLiteDatabase db;
        final String sql;
        final ArrayList<Object> args = new ArrayList<>();
        Cursor cursor;

        Statement(SQLiteDatabase db, String sql) {
            this.db = db;
            this.sql = sql;
        }

        /**
         * Pads with nulls so positions may be bound in any order: binding 3 first gives [null,
         * null, value], and position 0 throws.
         */
        void bind(int index, Object value) {
            while (args.size() < index) args.add(null);
            args.set(index - 1, value);
        }

        // Queries run when first read, so every bind comes before.
        Cursor cursor() {
            if (cursor == null) cursor = db.rawQueryWithFactory(this, sql, null, null);
            return cursor;
        }

        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
            // Positions here count from one as in SQLite, matching the index - 1 shift in bind; a
            // null in the list binds SQL NULL.
            for (int i = 0; i < args.size(); i++) DatabaseUtils.bindObjectToProgram(query, i + 1, args.get(i));
            return new SQLiteCursor(driver, editTable, query);
        }

        @Override
        public void bindText(int index, String value) {
            bind(index, value);
        }

        @Override
        public void bindLong(int index, long value) {
            bind(index, value);
        }

        @Override
        public boolean step() {
            // A SELECT goes through a cursor because execSQL returns no rows; each call advances
            // one row and returns false after the last.
            if (DatabaseUtils.getSqlStatementType(sql) == DatabaseUtils.STATEMENT_SELECT) return cursor().moveToNext();
            // Other statements run again on every step call and always report no row.
            db.execSQL(sql, args.toArray());
            return false;
        }

        @Override
        public long getLong(int column) {
            // Reads the open cursor directly, so call it only after step has returned true.
            return cursor.getLong(column);
        }

        @Override
        public String getText(int column) {
            return cursor.getString(column);
        }

        @Override
        public boolean isNull(int column) {
            return cursor.isNull(column);
        }

        @Override
        public int columnIndex(String name) {
            return cursor().getColumnIndex(name);
        }

        @Override
        public void close() {
            if (cursor != null) cursor.close();
        }
    }
}
