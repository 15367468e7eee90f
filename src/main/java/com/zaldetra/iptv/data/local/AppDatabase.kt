/*
 * Defines the local SQLite database at version 8, with three tables, and hands out DAOs bound to
 * its connection. A fresh database runs the schema list in create, and every upgrade step from 1
 * through 8 runs that same list. Each DAO getter builds a new DAO object over the shared
 * connection.
 */
package com.zaldetra.iptv.data.local

import android.database.sqlite.SQLiteDatabase
import app.core.Migration
import app.core.SqlDatabase
import com.zaldetra.iptv.data.local.dao.FavoriteDao
import com.zaldetra.iptv.data.local.dao.LiveDao
import com.zaldetra.iptv.data.local.dao.PlaybackProgressDao
import com.zaldetra.iptv.data.local.dao.ProfileDao
import com.zaldetra.iptv.data.local.dao.SyncStateDao

class AppDatabase : SqlDatabase(8) {
    /**
     * Statements run in list order. IF NOT EXISTS makes each statement harmless to run again,
     * which is what lets every migration step reuse this list.
     */
    override fun create(db: SQLiteDatabase) = SCHEMA.forEach { db.execSQL(it) }

    fun liveDao() = LiveDao(connection)
    fun profileDao() = ProfileDao(connection)
    fun favoriteDao() = FavoriteDao(connection)
    fun playbackProgressDao() = PlaybackProgressDao(connection)
    fun syncStateDao() = SyncStateDao(connection)

    companion object {
        // A table added here reaches both new installs and upgraded databases. A column change to
        // an existing table does not reach upgraded databases, because IF NOT EXISTS skips any
        // table that is already there.
        private val SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS epg_programs (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, channel_id TEXT NOT NULL, title TEXT NOT NULL, description TEXT, start_time INTEGER NOT NULL, stop_time INTEGER NOT NULL, updated_at INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS favorites (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, username TEXT NOT NULL, deleted_at INTEGER)",
            "CREATE TABLE IF NOT EXISTS sync_state (key TEXT PRIMARY KEY NOT NULL, last_sync_time INTEGER NOT NULL)"
        )

        // No schema history exists: each step creates what is missing of the current schema.
        private fun step(start: Int, end: Int) = object : Migration(start, end) {
            override fun migrate(db: SQLiteDatabase) = SCHEMA.forEach { db.execSQL(it) }
        }

        // The steps chain consecutively from 1 to 8. For example, a version 3 database passes
        // through steps 3 to 4 up to 7 to 8, and each step re-executes the same three statements.
        // After the first of those steps, the rest create nothing new.
        val MIGRATION_1_2 = step(1, 2)
        val MIGRATION_2_3 = step(2, 3)
        val MIGRATION_3_4 = step(3, 4)
        val MIGRATION_4_5 = step(4, 5)
        val MIGRATION_5_6 = step(5, 6)
        val MIGRATION_6_7 = step(6, 7)
        val MIGRATION_7_8 = step(7, 8)
    }
}
