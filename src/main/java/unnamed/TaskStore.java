/*
 * Contract for storing download tasks keyed by destination path, with a membership check and an
 * add for named tasks.
 */
package unnamed;

public interface TaskStore {
    boolean put(String destinationPath, DownloadTask task);

    boolean contains(NamedTask task);

    boolean putIfAbsent(String destinationPath, DownloadTask task);

    void add(NamedTask task);
}
