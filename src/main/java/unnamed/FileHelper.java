package unnamed;

import java.io.File;

/**
 * 文件查询模块
 *
 */
public final class FileHelper {

    private FileHelper() { }

    /**
     * 删除文件
     *
     * @param fileName 文件名
     * @param resolver 路径解析器
     * @return 是否删除成功
     */
    public static boolean deleteFile(String fileName, FileResolver resolver) {
        File file = resolver.get(fileName);
        return file != null && file.exists() && file.delete();
    }

    /**
     * 查询文件
     *
     * @param fileName 文件名
     * @param resolver 解析器
     * @return 存在的文件，不存在时为 null
     */
    public static File findExistingFile(String fileName, FileResolver resolver) {
        File file = resolver.get(fileName);
        if (file == null || !file.exists()) {
            return null;
        }
        return file;
    }
}
