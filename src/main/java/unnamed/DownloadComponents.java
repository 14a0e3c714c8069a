/*
 * Non-instantiable holder; its Provider adds nothing to DownloadDispatch.Provider and only gives
 * it another name.
 */
package unnamed;

/**
 * 下载组件
 */
public final class DownloadComponents {

    private DownloadComponents() {
    }

    public interface Provider extends DownloadDispatch.Provider {
    }
}
