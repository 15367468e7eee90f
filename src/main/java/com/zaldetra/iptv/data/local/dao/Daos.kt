/*
 * Data access objects over a shared SqlConnection. LiveDao runs EpgProgramQuery in two modes,
 * returning either a program list or a single program or null; FavoriteDao uses the query's
 * two-argument form. SyncStateDao reads and writes sync_state rows with prepared statements. It
 * hands its read to a background thread and resumes the caller's continuation with the row.
 */
package com.zaldetra.iptv.data.local.dao

import app.core.EpgProgramQuery
import app.core.BackgroundDispatcher
import app.core.SqlConnection
import app.core.StatementColumns
import com.zaldetra.iptv.data.local.entity.EpgProgramEntity
import com.zaldetra.iptv.data.local.entity.SyncStateEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LiveDao(val connection: SqlConnection) {
    @Suppress("UNCHECKED_CAST")
    fun getUpcomingPrograms(channelId: String, now: Long) = EpgProgramQuery(channelId, 0, now).invoke(connection) as List<EpgProgramEntity>

    fun getProgramAt(channelId: String, time: Long) = EpgProgramQuery(channelId, 1, time).invoke(connection) as EpgProgramEntity?
}

class ProfileDao(val connection: SqlConnection)

class FavoriteDao(val connection: SqlConnection) {
    fun softDeleteAllForUser(username: String, deletedAt: Long) {
        EpgProgramQuery(deletedAt, username).invoke(connection)
    }
}

class PlaybackProgressDao(val connection: SqlConnection)

class SyncStateDao(val connection: SqlConnection) {
    /** The compiled form of a suspending read: resumes [continuation] with the key's row or null. */
    fun getState(key: String, continuation: Continuation<Any?>): Any? {
        // The read runs on a BackgroundDispatcher thread, never the caller's thread. The method
        // therefore always reports suspension, and the caller must wait for resumeWith to receive
        // the row.
        BackgroundDispatcher.INSTANCE.dispatch(null, Runnable { continuation.resumeWith(Result.success(read(key))) })
        return COROUTINE_SUSPENDED
    }

    private fun read(key: String): SyncStateEntity? {
        val stmt = connection.prepare("SELECT * FROM sync_state WHERE key = ?")
        try {
            // Statement parameters are 1-based. step returning false means there is no row for the
            // key, giving null. The column index is looked up by name, so a missing last_sync_time
            // column throws IllegalArgumentException, and finally still closes the statement.
            stmt.bindText(1, key)
            return if (stmt.step()) SyncStateEntity(key, stmt.getLong(StatementColumns.indexOf(stmt, "last_sync_time"))) else null
        } finally {
            stmt.close()
        }
    }

    fun upsert(entity: SyncStateEntity) {
        // Rows are keyed by key, so the write replaces any existing row. For example, upserting
        // ("sync", 1000) and then ("sync", 2000) leaves one row holding 2000.
        val stmt = connection.prepare("INSERT OR REPLACE INTO sync_state (key, last_sync_time) VALUES (?, ?)")
        try {
            stmt.bindText(1, entity.key)
            stmt.bindLong(2, entity.lastSyncTime)
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
