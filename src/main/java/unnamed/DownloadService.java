/*
 * Non-instantiable holder whose only member is an empty marker interface.
 */
package unnamed;

/**
 * 下载服务
 */
public final class DownloadService {

    private DownloadService() {
    }

    /**
     * 在当前进程中执行下载的实现
     */
    public interface DownloadTaskImpl {
    }
}
