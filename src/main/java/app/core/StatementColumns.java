/*
 * Looks up a column index by name and throws IllegalArgumentException naming the column when the
 * statement reports a negative index.
 */
package app.core;

public final class StatementColumns {
    public static int indexOf(SqlStatement stmt, String name) {
        int index = stmt.columnIndex(name);
        if (index < 0) throw new IllegalArgumentException("Column '" + name + "' does not exist");
        return index;
    }
}
