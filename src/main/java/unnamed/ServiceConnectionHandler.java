/*
 * Turns download-service connection events into onConnected and onDisconnected calls for
 * subclasses, and remembers the latest status for getConnectStatus. Other event types are ignored.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

public abstract class ServiceConnectionHandler extends IDownloadListener {
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    @Override
    public boolean callback(IDownloadEvent event) {
        if (event instanceof DownloadServiceConnectChangedEvent) {
            connectStatus = ((DownloadServiceConnectChangedEvent) event).getStatus();
            // Every status other than connected is reported as a disconnect.
            if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        // Returns false for every event, whatever its type.
        return false;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();

    /**
     * Returns null until the first connection event arrives.
     */
    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
    }
}
