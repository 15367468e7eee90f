/*
 * Turns SQL text into a statement; SqliteConnection builds a new statement for each call.
 */
package app.core;

public interface SqlConnection {
    SqlStatement prepare(String sql);
}
