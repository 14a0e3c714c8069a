/*
 * Finds a file on disk that matches a URL. getUrlPath reduces the URL to its path without the
 * leading slash, and findFileByUrl walks a directory tree depth first, returning the first file
 * whose name that path ends with.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 文件定位器，用于根据 URL 在指定目录中定位文件.
 */
public class FileLocator {
    /**
     * 本地实例，用于单例模式.
     */
    private volatile static FileLocator sInstance;

    /**
     * 获取单例实例.
     * @return FileLocator 实例
     */
    public static FileLocator getInstance() {
        // Double-checked locking on the volatile field creates at most one instance across
        // threads.
        if (sInstance == null) {
            synchronized (FileLocator.class) {
                if (sInstance == null) {
                    sInstance = new FileLocator();
                }
            }
        }
        return sInstance;
    }

    /**
     * 根据 URL 查找对应的文件.
     * @param parent 父目录或文件
     * @param url 要查找的文件的URL地址
     * @return 匹配到的文件，如果未找到则返回 null
     */
    public File findFileByUrl(File parent, String url) {
        String urlWithoutScheme = getUrlPath(url);

        // Subdirectories are searched before later siblings, so the first match in listing order
        // wins.
        if (parent.isDirectory()) {
            // 遍历目录下的所有子项
            for (File child : parent.listFiles()) {
                if (child.isDirectory()) {
                    // 递归查找子目录
                    File file = findFileByUrl(child, url);
                    if (file != null) {
                        return file;
                    }
                } else {
                    // 检查文件名是否与URL相关
                    if (urlWithoutScheme.endsWith(child.getName())) {
                        return child;
                    }
                }
            }
        } else if (urlWithoutScheme.endsWith(parent.getName())) {
            // 文件名匹配
            return parent;
        }

        return null;
    }

    /**
     * 从URL中提取路径部分.
     *
     * @param url 完整的URL地址
     * @return 提取出的路径部分，如果解析失败则返回空字符串
     */
    public String getUrlPath(String url) {
        String result = "";
        try {
            URL urlObj = new URL(url);
            result = urlObj.getPath();
            // One leading slash is removed, so a URL whose path is /x/y.mp4 gives x/y.mp4, while a
            // path of just / stays /.
            if (result.startsWith("/")) {
                if (result.length() == 1) {
                    // 保留单个/
                } else {
                    result = result.substring("/".length());
                }
            }
        } catch (MalformedURLException e) {
            // A malformed URL leaves the result empty, and no file with a non-empty name can match
            // it.
            e.printStackTrace();
        }
        return result;
    }

}
