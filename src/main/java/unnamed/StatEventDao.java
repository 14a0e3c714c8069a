/*
 * Room generates the implementation. Pending rows are those with uploadSuccess = 0 and uploaded
 * rows those with uploadSuccess = 1, so count, queryBatch and reset touch only pending rows, while
 * cleanUp deletes only uploaded ones.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/** Reads and writes the cached statistics. */
@Dao
public interface StatEventDao {
    @Insert
    void insert(Stat stat);

    @Insert
    void insertAll(List<Stat> stats);

    @Query("SELECT COUNT(*) FROM Stat WHERE uploadSuccess = 0")
    int count();

    /**
     * Returns at most 50 pending rows, oldest statCacheTime first, so a caller draining the cache
     * has to call it again until it comes back empty.
     */
    @Query("SELECT * FROM Stat WHERE uploadSuccess = 0 ORDER BY statCacheTime LIMIT 50")
    List<Stat> queryBatch();

    /**
     * Sets both flags at once, which moves the matched rows out of the pending set and makes them
     * eligible for cleanUp.
     */
    @Query("UPDATE Stat SET uploadEnable = 1, uploadSuccess = 1 WHERE sessionId IN (:sessionIds)")
    void markBySessionIds(List<String> sessionIds);

    @Query("UPDATE Stat SET uploadEnable = 0 WHERE uploadSuccess = 0")
    void reset();

    @Query("DELETE FROM Stat WHERE uploadSuccess = 1")
    void cleanUp();
}
