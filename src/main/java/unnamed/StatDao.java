/*
 * Declares eight statistics operations with no bodies; which rows count as pending, uploading or
 * uploaded is decided by the class that implements it.
 */
package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/** The statistics DAO as {@link StatDaoImpl} implements it. */
public interface StatDao {
    void insert(Stat stat);

    void insertAll(List<Stat> stats);

    int countPending();

    List<Stat> getPendingStats();

    void markUploading(List<String> sessionIds);

    void markUploaded(List<String> sessionIds);

    void resetUploadFlags();

    void deleteUploaded();
}
