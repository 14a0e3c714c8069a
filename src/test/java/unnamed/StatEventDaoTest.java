package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.Stat;
import com.talratra.guang.statistics.cache.repository.StatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatDatabase.class)
                .allowMainThreadQueries().build();
        dao = database.statDao();
    }

    @After
    public void close() {
        database.close();
    }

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

        dao.markBySessionIds(Collections.singletonList("a"));
        assertEquals(2, dao.count());
        dao.cleanUp();
        assertEquals(2, dao.queryBatch().size());
    }
}
