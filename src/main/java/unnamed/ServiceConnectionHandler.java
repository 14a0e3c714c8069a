package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class ServiceConnectionHandler extends DownloadEventListener {
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    @Override
    public boolean onEvent(NamedTask event) {
        if (event instanceof DownloadServiceConnectChangedEvent) {
            connectStatus = ((DownloadServiceConnectChangedEvent) event).illIIl();
            if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        return false;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
    }
}
