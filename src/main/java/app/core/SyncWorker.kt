/*
 * Runs one sync pass as a hand-written coroutine state machine. It reads the stored "sync" row,
 * stamps a new row with the current time, upserts it and returns it. The SyncContinuation frame
 * carries the label, key and read row between entries, so the method can stop at the read and
 * continue on a later call. Callers must either start it with a fresh continuation or re-enter it
 * through its own frame.
 */
package app.core

import com.zaldetra.iptv.data.local.dao.FavoriteDao
import com.zaldetra.iptv.data.local.dao.PlaybackProgressDao
import com.zaldetra.iptv.data.local.dao.ProfileDao
import com.zaldetra.iptv.data.local.dao.SyncStateDao
import com.zaldetra.iptv.data.local.entity.SyncStateEntity
import com.zaldetra.iptv.network.SyncApiService
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SyncWorker(val syncApiService: SyncApiService, val syncStateDao: SyncStateDao, val favoriteDao: FavoriteDao, val playbackProgressDao: PlaybackProgressDao, val profileDao: ProfileDao, val credentialsManager: CredentialsManager, val deviceIdentityManager: DeviceIdentityManager) {
    fun doWork(continuation: BaseContinuation): Any? {
        // A frame is reused only when it is this worker's own SyncContinuation with the sign bit
        // of labelBits set, which marks a re-entry; clearing that bit leaves the real label. Any
        // other continuation is wrapped in a new frame with label 0.
        val frame = if (continuation is SyncContinuation && continuation.labelBits and Int.MIN_VALUE != 0) {
            continuation.labelBits -= Int.MIN_VALUE
            continuation
        } else SyncContinuation(this, continuation)
        var result = frame.result
        Results.throwOnFailure(result)
        // Label 0 means first entry. The label is set to 1 before the read so that a later entry
        // skips straight past it. SyncStateDao.getState always returns COROUTINE_SUSPENDED and
        // resumes from a background thread, so the first entry always returns here.
        if (frame.labelBits == 0) {
            frame.key = "sync"
            frame.labelBits = 1
            result = syncStateDao.getState(frame.key, frame)
            if (result === COROUTINE_SUSPENDED) return result
        }
        // On the entry with label 1, frame.result holds the row that getState resumed with, or
        // null when no "sync" row exists yet.
        frame.entity = result as SyncStateEntity?
        val stored = SyncStateEntity(frame.key, System.currentTimeMillis())
        // INSERT OR REPLACE keeps one row per key, so repeated passes overwrite the same "sync"
        // row.
        syncStateDao.upsert(stored)
        return stored
    }
}
