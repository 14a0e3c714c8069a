package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Hands snapshots to the listener on a few threads; snapshots of one task always go to the same thread, in order. */
public class SnapshotDispatcher {
    private final List<ExecutorService> executors = new ArrayList<>();
    private final MessageDispatcher.MessageListener listener;

    public SnapshotDispatcher(int threadCount, MessageDispatcher.MessageListener listener) {
        this.listener = listener;
        for (int i = 0; i < Math.max(1, threadCount); i++) {
            executors.add(Executors.newSingleThreadExecutor());
        }
    }

    public void dispatch(MessageSnapshot snapshot) {
        int index = Math.abs(snapshot.getId() % executors.size());
        executors.get(index).execute(() -> listener.onMessage(snapshot));
    }
}
