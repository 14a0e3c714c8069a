/*
 * Holds one process-wide DownloadListener in a static field that set, clear and get share, and
 * hasListener reports whether one is set. Setting a new listener replaces the previous one.
 */
package unnamed;

public class ListenerHolder {

    private static DownloadListener listener;

    public static boolean hasListener(){
        return getListener() != null;
    }

    public static void setListener(DownloadListener aListener){
        listener = aListener;
    }

    public static void clearListener(){
        listener = null;
    }

    public static DownloadListener getListener(){
        return listener;
    }

    public interface DownloadListener {

        void onConnected(int taskId, boolean connected,TaskListener helper);
        void onPending(DownloadTask3 task);
        void onStarted(DownloadTask3 task);
        void onCompleted(DownloadTask3 task);
        void onPaused(DownloadTask3 task);

    }

}
