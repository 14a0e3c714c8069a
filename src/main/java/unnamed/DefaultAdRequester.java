/*
 * Handles a finished download by starting the intent that AppUtils3 builds for the file at the
 * given path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * 默认处理：下载完成后打开安装包
 */
public class DefaultAdRequester extends AdRequester {

    @Override
    public void requestAd(Context context, String filePath, UpdateInfo updateInfo) {
        File file = new File(filePath);
        // Nothing happens when the context is null or the path does not name a regular file.
        if (context == null || !file.isFile()) {
            return;
        }
        Intent intent = AppUtils3.createFileIntent(context, file);
        context.startActivity(intent);
    }
}
