/*
 * Runs one of three SQL statements on the SqlConnection passed to invoke, chosen by the kind field
 * fixed at construction. Both query kinds bind channelId and timeMillis, look up columns by name
 * and map each row to an EpgProgramEntity, while the update kind binds timeMillis as deleted_at
 * and channelId as username. Every prepared statement is closed in a finally block, and any
 * throwable is rethrown unchanged through sneakyThrow.
 */
package app.core;

import com.zaldetra.iptv.data.local.entity.EpgProgramEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Database work selected by {@code kind}: 0 lists upcoming programs of a channel,
 * 1 finds the program airing at a time, anything else soft-deletes a user's favorites.
 */
public final class EpgProgramQuery implements Invokable {

    /**
     * Used as the time bound in the queries, or as the deleted_at value written by the update
     * kind.
     */
    public final long timeMillis;
    /**
     * Channel id for the queries; the update kind binds it to username instead.
     */
    public final String channelId;

    /**
     * Set only in a constructor, so each instance always runs the same statement.
     */
    public final int kind;

    /**
     * Sets kind to 2, which is neither 0 nor 1, so invoke takes the default update branch.
     */
    public EpgProgramQuery(long timeMillis, String channelId) {
        this.kind = 2;
        this.timeMillis = timeMillis;
        this.channelId = channelId;
    }

    /**
     * Casts input to SqlConnection and returns a List for kind 0, an entity or null for kind 1,
     * and UnitValue.INSTANCE for the update.
     */
    @Override
    public Object invoke(Object input) {
        try {
            switch (kind) {
                case 0 -> {
                    SqlConnection _connection = (SqlConnection) input;
                    KotlinChecks.checkParameter(_connection, "_connection");
                    // stop_time > ? keeps programs still running at timeMillis as well as later
                    // ones: with time 10:30, a program from 10:00 to 11:00 is included. Rows are
                    // sorted by start, so the list is in airing order.
                    final String _sql = "SELECT * FROM epg_programs WHERE channel_id = ? AND stop_time > ? ORDER BY start_time ASC";
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        // Parameters are 1-based: index 1 is channel_id, index 2 is the time
                        // compared with stop_time.
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, channelId);
                        _argIndex = 2;
                        _stmt.bindLong(_argIndex, timeMillis);
                        // Columns are looked up by name once before stepping, so the row loop
                        // reads by index whatever column order SELECT * returns.
                        final int _columnIndexOfId = StatementColumns.indexOf(_stmt, "id");
                        final int _columnIndexOfChannelId = StatementColumns.indexOf(_stmt, "channel_id");
                        final int _columnIndexOfTitle = StatementColumns.indexOf(_stmt, "title");
                        final int _columnIndexOfDescription = StatementColumns.indexOf(_stmt, "description");
                        final int _columnIndexOfStartTime = StatementColumns.indexOf(_stmt, "start_time");
                        final int _columnIndexOfStopTime = StatementColumns.indexOf(_stmt, "stop_time");
                        final int _columnIndexOfUpdatedAt = StatementColumns.indexOf(_stmt, "updated_at");
                        final List<EpgProgramEntity> _result = new ArrayList<EpgProgramEntity>();
                        // Each step advances one row; when no row matches, the loop never runs and
                        // an empty list is returned, not null.
                        while (_stmt.step()) {
                            final EpgProgramEntity _item;
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_columnIndexOfId);
                            final String _tmpChannelId;
                            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
                            final String _tmpTitle;
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                            final String _tmpDescription;
                            // description is the only column read with a null check, so a SQL NULL
                            // there becomes a null field.
                            if (_stmt.isNull(_columnIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
                            }
                            final long _tmpStartTime;
                            _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
                            final long _tmpStopTime;
                            _tmpStopTime = _stmt.getLong(_columnIndexOfStopTime);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                            _item = new EpgProgramEntity(_tmpId, _tmpChannelId, _tmpTitle, _tmpDescription, _tmpStartTime, _tmpStopTime, _tmpUpdatedAt);
                            _result.add(_item);
                        }
                        // Returning inside try still runs finally, so the statement is closed
                        // before the list reaches the caller.
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 1 -> {
                    SqlConnection _connection_1 = (SqlConnection) input;
                    KotlinChecks.checkParameter(_connection_1, "_connection");
                    // Matches a program whose interval holds timeMillis, start inclusive and stop
                    // exclusive: with start 10:00 and stop 11:00, time 10:00 matches and 11:00
                    // does not. With no ORDER BY, LIMIT 1 does not fix which row wins if intervals
                    // overlap.
                    final String _sql_1 = "SELECT * FROM epg_programs WHERE channel_id = ? AND start_time <= ? AND stop_time > ? LIMIT 1";
                    final SqlStatement _stmt_1 = _connection_1.prepare(_sql_1);
                    try {
                        int _argIndex_1 = 1;
                        _stmt_1.bindText(_argIndex_1, channelId);
                        _argIndex_1 = 2;
                        _stmt_1.bindLong(_argIndex_1, timeMillis);
                        // The same time is bound again because each positional placeholder needs
                        // its own value.
                        _argIndex_1 = 3;
                        _stmt_1.bindLong(_argIndex_1, timeMillis);
                        final int _columnIndexOfId_1 = StatementColumns.indexOf(_stmt_1, "id");
                        final int _columnIndexOfChannelId_1 = StatementColumns.indexOf(_stmt_1, "channel_id");
                        final int _columnIndexOfTitle_1 = StatementColumns.indexOf(_stmt_1, "title");
                        final int _columnIndexOfDescription_1 = StatementColumns.indexOf(_stmt_1, "description");
                        final int _columnIndexOfStartTime_1 = StatementColumns.indexOf(_stmt_1, "start_time");
                        final int _columnIndexOfStopTime_1 = StatementColumns.indexOf(_stmt_1, "stop_time");
                        final int _columnIndexOfUpdatedAt_1 = StatementColumns.indexOf(_stmt_1, "updated_at");
                        final EpgProgramEntity _result_1;
                        // Only the first row is read; when none matches, null is returned.
                        if (_stmt_1.step()) {
                            final long _tmpId_1;
                            _tmpId_1 = _stmt_1.getLong(_columnIndexOfId_1);
                            final String _tmpChannelId_1;
                            _tmpChannelId_1 = _stmt_1.getText(_columnIndexOfChannelId_1);
                            final String _tmpTitle_1;
                            _tmpTitle_1 = _stmt_1.getText(_columnIndexOfTitle_1);
                            final String _tmpDescription_1;
                            if (_stmt_1.isNull(_columnIndexOfDescription_1)) {
                                _tmpDescription_1 = null;
                            } else {
                                _tmpDescription_1 = _stmt_1.getText(_columnIndexOfDescription_1);
                            }
                            final long _tmpStartTime_1;
                            _tmpStartTime_1 = _stmt_1.getLong(_columnIndexOfStartTime_1);
                            final long _tmpStopTime_1;
                            _tmpStopTime_1 = _stmt_1.getLong(_columnIndexOfStopTime_1);
                            final long _tmpUpdatedAt_1;
                            _tmpUpdatedAt_1 = _stmt_1.getLong(_columnIndexOfUpdatedAt_1);
                            _result_1 = new EpgProgramEntity(_tmpId_1, _tmpChannelId_1, _tmpTitle_1, _tmpDescription_1, _tmpStartTime_1, _tmpStopTime_1, _tmpUpdatedAt_1);
                        } else {
                            _result_1 = null;
                        }
                        return _result_1;
                    } finally {
                        _stmt_1.close();
                    }
                }
                default -> {
                    SqlConnection _connection_1 = (SqlConnection) input;
                    KotlinChecks.checkParameter(_connection_1, "_connection");
                    // Soft-deletes by stamping deleted_at; rows already stamped fail deleted_at IS
                    // NULL, so a repeat call keeps their first timestamp.
                    final String _sql_1 = "UPDATE favorites SET deleted_at = ? WHERE username = ? AND deleted_at IS NULL";
                    final SqlStatement _stmt_1 = _connection_1.prepare(_sql_1);
                    try {
                        int _argIndex_1 = 1;
                        _stmt_1.bindLong(_argIndex_1, timeMillis);
                        _argIndex_1 = 2;
                        _stmt_1.bindText(_argIndex_1, channelId);
                        // A single step runs the UPDATE; its result is not used.
                        _stmt_1.step();
                    } finally {
                        _stmt_1.close();
                    }
                }
            }
            // Reached only by the update branch, since both query branches return inside their
            // cases.
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so its return value is never used; the throw keyword only
            // lets the catch block end without a return.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds any kind; its parameter order differs from the two-argument constructor, with
     * channelId first.
     */
    public EpgProgramQuery(String channelId, int kind, long timeMillis) {
        this.kind = kind;
        this.channelId = channelId;
        this.timeMillis = timeMillis;
    }

    /** Rethrows any throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // as is.
        throw (T) thrown;
    }
}
