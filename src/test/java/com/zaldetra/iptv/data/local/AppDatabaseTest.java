/*
 * Exercises the app database under Robolectric: the schema version it opens at, upgrading an older
 * file through the migration chain, and the build failure when the chain has a gap. The remaining
 * tests insert rows with raw SQL and check the live and favorite DAO queries, including boundary
 * times and already-deleted rows.
 */
package com.zaldetra.iptv.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import app.core.DatabaseBuilder;
import app.core.RoomFactory;
import app.core.SqlStatement;
import app.core.SqliteConnection;
import app.core.StatementColumns;
import com.zaldetra.iptv.app.DaggerBmcIptvApp_HiltComponents_SingletonC;
import com.zaldetra.iptv.app.SingletonFactory;
import com.zaldetra.iptv.data.local.entity.EpgProgramEntity;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a new component for each call, so the AppDatabase at factory index 7 is not the
     * running application's instance.
     */
    private AppDatabase open() {
        return (AppDatabase) new SingletonFactory(new DaggerBmcIptvApp_HiltComponents_SingletonC.SingletonCImpl(new ApplicationContextModule(context)), 7, 0).get();
    }

    /**
     * A single step runs an INSERT, or leaves a SELECT on its first row; the caller must close the
     * statement.
     */
    private static SqlStatement run(AppDatabase db, String sql) {
        SqlStatement s = db.connection.prepare(sql);
        s.step();
        return s;
    }

    /**
     * Reads the SQLite user version from the Android database beneath the connection.
     */
    private static int version(AppDatabase db) {
        return ((SqliteConnection) db.connection).db.getVersion();
    }

    @Test
    public void opensTheAppDatabaseAtVersion8() {
        assertEquals(8, version(open()));
        assertTrue(context.getDatabasePath("bmc_iptv_db").exists());
    }

    @Test
    public void upgradesAnOlderFileThroughTheChainAndFailsOnAGap() {
        // Hand-made version-3 file holding only favorites; opening it must upgrade to 8, create
        // epg_programs (the empty query below succeeds) and keep the one row.
        SQLiteDatabase old = context.openOrCreateDatabase("bmc_iptv_db", 0, null);
        old.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY, username TEXT NOT NULL, deleted_at INTEGER)");
        old.execSQL("INSERT INTO favorites (username) VALUES ('kept')");
        old.setVersion(3);
        old.close();
        AppDatabase db = open();
        assertEquals(8, version(db));
        assertEquals(List.of(), db.liveDao().getUpcomingPrograms("c1", 0));
        assertEquals(1, run(db, "SELECT COUNT(*) FROM favorites").getLong(0));

        // Version 1 with migrations 1→2 and 3→4 only: after 1→2 nothing leads on from 2, so build
        // fails and the message names the missing 2 to 8 path.
        SQLiteDatabase gap = context.openOrCreateDatabase("gap_db", 0, null);
        gap.setVersion(1);
        gap.close();
        DatabaseBuilder builder = RoomFactory.databaseBuilder(context, AppDatabase.class, "gap_db")
                .addMigrations(AppDatabase.Companion.getMIGRATION_1_2(), AppDatabase.Companion.getMIGRATION_3_4());
        IllegalStateException e = assertThrows(IllegalStateException.class, builder::build);
        assertTrue(e.getMessage(), e.getMessage().contains("2 to 8"));
    }

    @Test
    public void listsUpcomingProgramsOfAChannelEarliestFirst() {
        AppDatabase db = open();
        // At time 200, row 3 (ends 100) has finished and row 4 is on c2; row 2 (50 to 300) airs
        // now, and row 1 starts later, so the result is ordered by start, 50 then 400. At 500, row
        // 1's end equals the time and it is left out, so the end must lie strictly after it.
        run(db, "INSERT INTO epg_programs VALUES (1, 'c1', 'later', 'd', 400, 500, 7), (2, 'c1', 'now', NULL, 50, 300, 7),"
                + " (3, 'c1', 'ended', 'd', 0, 100, 7), (4, 'c2', 'other', 'd', 50, 300, 7)").close();
        assertEquals(List.of(new EpgProgramEntity(2, "c1", "now", null, 50, 300, 7), new EpgProgramEntity(1, "c1", "later", "d", 400, 500, 7)),
                db.liveDao().getUpcomingPrograms("c1", 200));
        assertEquals(List.of(), db.liveDao().getUpcomingPrograms("c1", 500));
    }

    @Test
    public void findsTheProgramAiringAtATime() {
        AppDatabase db = open();
        // Adjacent slots show a half-open range: 100 gives a, 200 gives b because a ends there,
        // 300 gives nothing, and c2 has no rows.
        run(db, "INSERT INTO epg_programs VALUES (1, 'c1', 'a', NULL, 100, 200, 7), (2, 'c1', 'b', NULL, 200, 300, 7)").close();
        assertEquals("a", db.liveDao().getProgramAt("c1", 100).getTitle());
        assertEquals("b", db.liveDao().getProgramAt("c1", 200).getTitle());
        assertNull(db.liveDao().getProgramAt("c1", 300));
        assertNull(db.liveDao().getProgramAt("c2", 150));
    }

    @Test
    public void softDeletesOnlyTheUsersLiveFavorites() {
        AppDatabase db = open();
        // Row 1 is ann's live favorite and gets 99; row 2 was already deleted at 5 and keeps 5;
        // bob's row 3 stays NULL.
        run(db, "INSERT INTO favorites (id, username, deleted_at) VALUES (1, 'ann', NULL), (2, 'ann', 5), (3, 'bob', NULL)").close();
        db.favoriteDao().softDeleteAllForUser("ann", 99);
        SqlStatement s = run(db, "SELECT deleted_at FROM favorites ORDER BY id");
        assertEquals(99, s.getLong(0));
        s.step();
        assertEquals(5, s.getLong(0));
        s.step();
        assertTrue(s.isNull(0));
        s.close();
    }

    @Test
    public void indexOfAMissingColumnNamesIt() {
        SqlStatement s = open().connection.prepare("SELECT id FROM favorites");
        // Looking up a column absent from the result throws, with the requested name in the
        // message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> StatementColumns.indexOf(s, "nope"));
        assertTrue(e.getMessage().contains("nope"));
    }
}
