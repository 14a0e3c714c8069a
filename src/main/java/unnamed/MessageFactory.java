package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

import java.io.File;

/** Makes the download snapshots that DownloadDispatch hands to the MessageDispatcher. */
public class MessageFactory {
    /** A task whose model is already in progress: a warning with its progress. */
    public static MessageSnapshot createReusedModelMessage(int id, long soFarBytes, long totalBytes, boolean flowDirectly) {
        return MessageSnapshotTaker.catchWarn(id, soFarBytes, totalBytes, flowDirectly);
    }

    /** A task whose target file is already there: completed from that file. */
    public static MessageSnapshot createReusedFileMessage(int id, File file, boolean flowDirectly) {
        return MessageSnapshotTaker.catchCanReusedOldFile(id, file, flowDirectly);
    }

    public static MessageSnapshot createErrorMessage(int id, long soFarBytes, Throwable error) {
        return MessageSnapshotTaker.catchException(id, soFarBytes, error);
    }
}
