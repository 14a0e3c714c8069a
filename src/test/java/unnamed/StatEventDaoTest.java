/*
 * The first test opens a fresh in-memory Room StatDatabase in open and closes it in close, so no
 * rows carry over between tests. It inserts rows out of time order, then checks the batch order,
 * the marking and the cleanup. The second test drives a StatCacheWorker against the database
 * reached through StatDatabaseHolder, while a second connection holds a transaction. It then moves
 * the worker's looper clock past the lock and counts the stored rows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.Stat;
import com.talratra.guang.statistics.cache.repository.StatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Statistics are kept in Room, read back in batches, marked uploaded by session, then cleaned up. */
@RunWith(RobolectricTestRunner.class)
public class StatEventDaoTest {
    private StatDatabase database;
    private StatEventDao dao;

    @Before
    public void open() {
        // The DAO is called directly on the test thread, and Room rejects queries on the main
        // thread unless allowMainThreadQueries is set.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatDatabase.class)
                .allowMainThreadQueries().build();
        dao = database.statDao();
    }

    @After
    public void close() {
        database.close();
    }

    /**
     * Only the session and the cache time vary between rows, so the a, b, c order expected at 139
     * can come only from the times 10, 20 and 30, not from the insertion order b, a, c.
     */
    private static Stat stat(String session, long time) {
        Stat stat = new Stat();
        stat.sessionId = session;
        stat.eventName = "play";
        stat.content = "{}";
        stat.statCacheTime = time;
        return stat;
    }

    @Test
    public void keptStatsAreReadInTimeOrderMarkedAndCleanedUp() {
        dao.insertAll(Arrays.asList(stat("b", 20), stat("a", 10)));
        dao.insert(stat("c", 30));
        List<Stat> batch = dao.queryBatch();
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(batch.get(0).sessionId, batch.get(1).sessionId, batch.get(2).sessionId));

        // Of three rows, one session is marked: count must give 2, and after cleanUp the next
        // batch must hold 2 rows.
        dao.markBySessionIds(Collections.singletonList("a"));
        assertEquals(2, dao.count());
        dao.cleanUp();
        assertEquals(2, dao.queryBatch().size());
    }

    /** The worker keeps a stat that a locked database held up twice, once the database is free again. */
    @Test
    public void aStatHeldUpTwiceByALockedDatabaseIsKeptOnceItIsFree() {
        // This snapshot lets the looper created by the StatCacheWorker constructor be found at 152
        // as the first looper missing from this list.
        List<Looper> before = new ArrayList<>(ShadowLooper.getAllLoopers());
        StatCacheWorker worker = new StatCacheWorker(null, null);
        ShadowLooper looper = shadowOf(ShadowLooper.getAllLoopers().stream().filter(l -> !before.contains(l)).findFirst().get());
        // A separate connection to the same file the worker writes, so a transaction on it locks
        // the worker out.
        SQLiteDatabase other = SQLiteDatabase.openDatabase(
                StatDatabaseHolder.getDatabase().getOpenHelper().getWritableDatabase().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Android's beginTransaction takes an exclusive lock, so the worker's write cannot go
        // through until endTransaction.
        other.beginTransaction();
        worker.enqueueStat("play", null);
        // Runs the queued write, then moves the looper clock 3 seconds, so that any work posted
        // with a delay in that span also runs while the lock is still held.
        looper.idle();
        looper.idleFor(Duration.ofSeconds(3));
        // No setTransactionSuccessful was called, so this rolls back and releases the lock.
        other.endTransaction();
        looper.idleFor(Duration.ofSeconds(5));
        // One row means the stat was kept once, not once for each attempt.
        assertEquals(1, DatabaseUtils.queryNumEntries(other, "Stat"));
        other.close();
    }
}
