/*
 * A prepared statement is used in order: bind arguments, step through rows and read columns, then
 * close. In SqliteConnection bind positions count from one and columns from zero.
 */
package app.core;

public interface SqlStatement {
    void bindText(int index, String value);

    void bindLong(int index, long value);

    boolean step();

    long getLong(int column);

    String getText(int column);

    boolean isNull(int column);

    /** The column's index, or -1 when the result has no such column. */
    int columnIndex(String name);

    void close();
}
