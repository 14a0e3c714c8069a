/*
 * Static helpers that let a caller skip a download when it is already settled. Each dispatch
 * method posts one message through MessageDispatcher and returns true when it does, so a false
 * return means nothing was posted and the caller carries on. The reuse paths build a message from
 * either a saved FileDownloadModel or an existing target file, and the conflict path builds an
 * error message. The class also keeps one process-wide Context, and it declares the callback
 * interfaces that the download pipeline plugs into.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class DownloadDispatch {

    /**
     * The Context is stored statically, so it stays reachable for the life of the process, and
     * getAppContext returns null until setAppContext has run.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static Context appContext;

    public static boolean dispatchCompletedTask(
            int id, FileDownloadModel model, DownloadStore cache, boolean isFinal) {
        // If the store refuses the model, the method returns false before any message is posted,
        // so listeners never hear of a model that was not saved.
        if (!cache.saveModel(model)) {
            return false;
        }
        // The progress values come from the saved model itself, so the message matches what the
        // store now holds.
        MessageDispatcher.getInstance().dispatch(MessageFactory
                        .createReusedModelMessage(id, model.getSoFar(), model.getTotal(), isFinal));
        return true;
    }


    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static boolean dispatchExistingFile(int taskId, String targetFilePath,
                                               boolean forceReDownload, boolean supportSeek) {
        // A forced re-download skips every check, including the null and exists checks below, so
        // an existing file is never reused in that case.
        if (forceReDownload) {
            return false;
        }
        if (targetFilePath != null) {
            File existingTargetFile = new File(targetFilePath);
            // Only existence is checked, not size or content, so a file of any length at the
            // target path counts as reusable.
            if (existingTargetFile.exists()) {
                MessageDispatcher.getInstance().dispatch(MessageFactory
                                .createReusedFileMessage(taskId, existingTargetFile, supportSeek));
                return true;
            }
        }
        return false;
    }

    public static boolean dispatchPathConflict(int taskId, long totalBytes,
                                               String targetFilePath, String targetFileTempPath, DownloadStore cache) {
        // When either path is null, the method reports no conflict and performs no lookup.
        if (targetFileTempPath == null || targetFilePath == null) {
            return false;
        }
        int existTaskId = cache.findTaskId(targetFilePath, taskId);
        // A returned id of 0 is read as "no other task holds this path"; any other id goes into
        // the PathConflictException, together with both paths.
        if (existTaskId != 0) {
            MessageDispatcher.getInstance()
                    .dispatch(MessageFactory
                                    .createErrorMessage(taskId, totalBytes,
                                            new PathConflictException(existTaskId, targetFilePath, targetFileTempPath)));
            return true;
        }
        return false;

    }

    public static Context getAppContext() {
        return appContext;
    }

    public interface Provider {
        DownloadCache provide();
    }

    public interface FileOpener {
        HttpConnection open(String url) throws IOException;
    }

    /**
     * The isSupported method lets a caller find out whether create can be used before it calls it.
     */
    public interface StreamFactory {
        SeekableFile create(File file) throws IOException;

        boolean isSupported();
    }

    public interface ConflictChecker {
        int checkConflict(int id, String url, String path, long total);
    }

    /**
     * Both checks return an int rather than a boolean, so callers must interpret the returned
     * code.
     */
    public interface ReuseChecker {
        int checkFileReusable(String path, String tempPath, boolean strong);

        int checkTaskReusable(int id, String url, String path, boolean strong);
    }

}
