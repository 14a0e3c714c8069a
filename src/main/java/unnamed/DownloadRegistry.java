/*
 * Process-wide list of running download snapshots, searched by task id while holding the list's
 * own lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在运行的下载任务
 */
public class DownloadRegistry {
    private static final DownloadRegistry INSTANCE = new DownloadRegistry();

    private final List<DownloadTask3.TaskSnapshot> running = new ArrayList<>();

    public static DownloadRegistry getInstance() {
        return INSTANCE;
    }

    public DownloadTask3.TaskSnapshot findRunningTask(int id) {
        synchronized (running) {
            for (DownloadTask3.TaskSnapshot snapshot : running) {
                // Returns the first snapshot whose task id matches, or null when none matches.
                if (snapshot.getTask().getId() == id) {
                    return snapshot;
                }
            }
        }
        return null;
    }
}
