/*
 * Build constants: a release build with debug off, an empty flavor, version name 1.0, and NOT_SET
 * holding -1.
 */
package unnamed;

public final class FileDownloaderConstants {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.liulishuo.filedownloader";
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.liulishuo.filedownloader";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "1.0";
    public static final int NOT_SET = -1;
}
