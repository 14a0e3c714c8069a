/*
 * Adapts a single DownloadListener3 to BaseDownloadHandler's listener factory: each createListener
 * call returns a new wrapper that forwards start, progress, success and failure to the listener
 * given at construction.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public class DelegatingDownloadProvider extends BaseDownloadHandler {
    private  DownloadListener3 delegate;
    /**
     * 使用提供的监听器创建文件下载管理器
     *
     * @param listener 下载监听器
     */
    public DelegatingDownloadProvider(DownloadListener3 listener) {
        this.delegate = listener;
    }

    @Override
    public DownloadListener3 createListener(UpdateInfo updateInfo,
                                                    Activity activity) {
        // updateInfo and activity are not used; the delegate must be non-null before any callback
        // fires, since each one calls it directly.
        return new DownloadListener3() {
            @Override
            public void onDownloadSuccess(File file) {
                delegate.onDownloadSuccess(file);
            }

            @Override
            public void onDownloadFailed(Throwable e) {
                delegate.onDownloadFailed(e);
            }

            @Override
            public void onDownloadStart() {
                delegate.onDownloadStart();
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                delegate.onDownloadProgress(current, total);
            }
        };
    }
}
