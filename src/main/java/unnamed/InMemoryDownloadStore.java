/*
 * Keeps download models and their segment records in memory, keyed by integer task id, to serve as
 * a DownloadCache; the nested factory hands out a fresh, empty store through
 * DownloadComponents.Provider. Models and segments sit in two separate SparseArrays, and each
 * method locks only the array it touches. Most progress and status callbacks do nothing;
 * onTaskRemoved is the only one that acts, and it drops the model while leaving that task's
 * segments in place. snapshot returns a collection that holds nothing and ignores every change.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InMemoryDownloadStore implements DownloadCache {

    public static InMemoryStoreFactory createFactory() {
        return new InMemoryStoreFactory();
    }

    /**
     * Every method here synchronizes on this array before reading or writing it, because
     * SparseArray has no locking of its own.
     */
    public final SparseArray<FileDownloadModel> downloadModels = new SparseArray<>();

    @Override
    public FileDownloadModel find(int id) {
        synchronized (this.downloadModels) {
            // An id that has no entry gives null.
            return this.downloadModels.get(id);
        }
    }

    @Override
    public void insert(FileDownloadModel model) {
        synchronized (this.downloadModels) {
            // put replaces any model already stored under the same id, so inserting a duplicate id
            // overwrites it.
            this.downloadModels.put(model.getId(), model);
        }
    }

    @Override
    public void update(FileDownloadModel model) {
        // A null model only logs a warning and leaves the store unchanged.
        if (model == null) {
            DownloadLogger.warn(this, "update but model == null!");
            return;
        } else {
            // Both branches end with this model stored under its id, replacing any earlier one.
            if (this.find(model.getId()) != null) {
                synchronized (this.downloadModels) {
                    this.downloadModels.remove(model.getId());
                    this.downloadModels.put(model.getId(), model);
                }
            } else {
                this.insert(model);
            }
        }
    }

    @Override
    public boolean remove(int id) {
        // Returns true whether or not the id was present.
        synchronized (this.downloadModels) {
            this.downloadModels.remove(id);
            return true;
        }
    }

    @Override
    public void onPending(int id) {
    }

    @Override
    public void onStarted(int id, long total, String filename, String filenameSource) {
    }

    @Override
    public void onConnected(int id, String name, long paused, long total, int eTag) {
    }

    @Override
    public void onProgress(int id, long current) {
    }

    @Override
    public void onProgressUpdate(int id, long current) {
    }

    @Override
    public void onBlockComplete(int id, int setTotal) {
    }

    @Override
    public void onCompleted(int id) {
    }

    @Override
    public void onError(int id, Throwable error) {
    }

    @Override
    public void onFailed(int id, Throwable error, long totalBytes) {
    }

    @Override
    public void onTaskRemoved(int id, long bytes) {
        // Removes only the model; the segment list for this id stays until removeSegments is
        // called.
        this.remove(id);
    }

    @Override
    public void clear() {
        synchronized (this.downloadModels) {
            this.downloadModels.clear();
        }
    }

    /**
     * Iteration over it yields nothing, and add, insertAt, removeModel and clearAll ignore their
     * arguments.
     */
    public class EmptyModelCollection implements ModelSnapshot {

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyModelIterator();
        }

        @Override
        public void removeModel(FileDownloadModel model) {
        }

        @Override
        public void add(FileDownloadModel model) {
        }

        @Override
        public void clearAll() {
        }

        @Override
        public void insertAt(int index, FileDownloadModel model) {
        }
    }

    public class EmptyModelIterator implements Iterator<FileDownloadModel> {

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            // Returns null instead of throwing, though hasNext never reports an element.
            return null;
        }

        @Override
        public void remove() {
        }
    }

    // 创建内存中的下载模型缓存
    public static class InMemoryStoreFactory implements DownloadComponents.Provider {
        @Override
        public DownloadCache provide() {
            return new InMemoryDownloadStore();
        }
    }

    /**
     * Holds each task's segments in insertion order; it is locked separately from downloadModels.
     */
    public final SparseArray<List<TaskItem>> segmentsByTaskId = new SparseArray<>();

    @Override
    public void addSegment(TaskItem segment) {
        int taskId = segment.getTaskId();
        synchronized (this.segmentsByTaskId) {
            List<TaskItem> segments = this.segmentsByTaskId.get(taskId);
            // The list is created on a task's first segment, so adding to task 7 twice gives one
            // list of two entries.
            if (segments == null) {
                segments = new ArrayList<>();
                this.segmentsByTaskId.put(taskId, segments);
            }
            segments.add(segment);
        }
    }

    @Override
    public void updateSegmentOffset(int parentId, int index, long offset) {
        synchronized (this.segmentsByTaskId) {
            List<TaskItem> segments = this.segmentsByTaskId.get(parentId);
            // An unknown task id is ignored without error.
            if (segments == null) return;
            for (TaskItem s : segments) {
                // Only the first segment with a matching index is updated; if none matches,
                // nothing changes.
                if (s.getIndex() == index) {
                    s.setOffset(offset);
                    return;
                }
            }
        }
    }

    @Override
    public List<TaskItem> getSegments(int taskId) {
        // Callers get a new list, empty for an unknown id and never null; changing it leaves the
        // store alone, but the TaskItem objects inside are the stored ones.
        List<TaskItem> result = new ArrayList<>();
        List<TaskItem> segments;
        synchronized (this.segmentsByTaskId) {
            segments = this.segmentsByTaskId.get(taskId);
        }
        if (segments != null) {
            result.addAll(segments);
        }
        return result;
    }

    @Override
    public void removeSegments(int taskId) {
        synchronized (this.segmentsByTaskId) {
            this.segmentsByTaskId.remove(taskId);
        }
    }

    @Override
    public ModelSnapshot snapshot() {
        return new EmptyModelCollection();
    }
}
