/*
 * A head listener and two lists are filled before events arrive. With no head, download events go
 * nowhere; with no links, the callbacks do nothing.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Hands download events to the head listener and update-check events to each link, in order. */
public class Chain implements DownloadListener3, AdCallback3 {
    /**
     * The field is public, so it can be replaced directly as well as through setHead. Null is
     * allowed and silences download events.
     */
    public DownloadListener3 head;
    /**
     * Links run in insertion order. A link that throws stops the links after it from being called.
     */
    private final List<AdCallback3> links = new ArrayList<>();
    /**
     * Tasks are kept in the order added; null tasks are skipped like null links.
     */
    private final List<AbstractDownloadTask> tasks = new ArrayList<>();

    public void setHead(DownloadListener3 head) {
        this.head = head;
    }

    public void addLink(AdCallback3 link) {
        if (link != null) {
            links.add(link);
        }
    }

    public void addTask(AbstractDownloadTask task) {
        if (task != null) {
            tasks.add(task);
        }
    }

    @Override
    public void onDownloadStart() {
        if (head != null) {
            head.onDownloadStart();
        }
    }

    @Override
    public void onDownloadProgress(long current, long total) {
        if (head != null) {
            head.onDownloadProgress(current, total);
        }
    }

    @Override
    public void onDownloadSuccess(File file) {
        if (head != null) {
            head.onDownloadSuccess(file);
        }
    }

    @Override
    public void onDownloadFailed(Throwable throwable) {
        if (head != null) {
            head.onDownloadFailed(throwable);
        }
    }

    @Override
    public void onLoadSuccess(UpdateInfo info) {
        // Adding a link from inside a link's callback on this thread changes the list during the
        // loop and throws ConcurrentModificationException.
        for (AdCallback3 link : links) {
            link.onLoadSuccess(info);
        }
    }

    @Override
    public void onError(Throwable e) {
        for (AdCallback3 link : links) {
            link.onError(e);
        }
    }

    @Override
    public void onShowSuccess(UpdateInfo info) {
        for (AdCallback3 link : links) {
            link.onShowSuccess(info);
        }
    }

    @Override
    public void onExpose() {
        for (AdCallback3 link : links) {
            link.onExpose();
        }
    }

    @Override
    public void onClick() {
        for (AdCallback3 link : links) {
            link.onClick();
        }
    }

    @Override
    public void onClose() {
        for (AdCallback3 link : links) {
            link.onClose();
        }
    }
}
