/*
 * Storage contract for download models keyed by an int id. find, insert, update, remove and clear
 * must be implemented, and every other method has a default. The event callbacks default to doing
 * nothing, getSegments returns an immutable empty list, and snapshot returns null. An
 * implementation that overrides only the five core methods therefore ignores events and reports no
 * segments. getTasks and getDataSnapshot forward to getSegments and snapshot, so overriding those
 * two also changes the forwarding names.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.Collections;
import java.util.List;

/**
 * 下载数据缓存
 */
public interface DownloadCache {

    FileDownloadModel find(int id);

    void insert(FileDownloadModel model);

    void update(FileDownloadModel model);

    boolean remove(int id);

    void clear();

    default void onPending(int id) {
    }

    default void onPending(int id, long soFarBytes) {
    }

    default void onStarted(int id) {
    }

    default void onStarted(int id, long total, String filename, String filenameSource) {
    }

    default void onConnected(int id, String name, long paused, long total, int eTag) {
    }

    default void onConnected(int id, long total, String eTag, String filename) {
    }

    default void onProgress(int id, long current) {
    }

    default void onProgress(int id, String tag, long soFarBytes, long totalBytes, int bytes) {
    }

    default void onProgressUpdate(int id, long current) {
    }

    default void onBlockComplete(int id, int setTotal) {
    }

    default void onCompleted(int id) {
    }

    default void onCompleted(int id, long totalBytes) {
    }

    default void onFinish(int id, long totalBytes) {
    }

    default void onPaused(int id) {
    }

    default void onError(int id, Throwable error) {
    }

    default void onFailed(int id, Throwable error) {
    }

    default void onFailed(int id, Throwable error, long totalBytes) {
    }

    default void onFailedWithOffset(int id, Throwable error, long soFarBytes) {
    }

    default void onTaskRemoved(int id, long bytes) {
    }

    default void updateStatus(int id, int status) {
    }

    default void scheduleSync(int id) {
    }

    default void addSegment(TaskItem segment) {
    }

    default void replaceTask(TaskItem taskItem) {
    }

    default void updateSegmentOffset(int parentId, int index, long offset) {
    }

    default void updateBlockProgress(int id, int blockIndex, long loadedOffset) {
    }

    /**
     * Collections.emptyList is immutable, so callers must not add to the default result.
     */
    default List<TaskItem> getSegments(int taskId) {
        return Collections.emptyList();
    }

    default List<TaskItem> getTasks(int id) {
        return getSegments(id);
    }

    default void removeSegments(int taskId) {
    }

    /**
     * Null by default; callers of snapshot or getDataSnapshot must handle null unless the
     * implementation overrides this method.
     */
    default ModelSnapshot snapshot() {
        return null;
    }

    default ModelSnapshot getDataSnapshot() {
        return snapshot();
    }

    /**
     * Iterable view of the stored models that also allows edits: removing a model, appending,
     * clearing, and inserting at an index.
     */
    interface ModelSnapshot extends Iterable<FileDownloadModel> {
        void removeModel(FileDownloadModel model);

        void add(FileDownloadModel model);

        void clearAll();

        void insertAt(int index, FileDownloadModel model);
    }
}
