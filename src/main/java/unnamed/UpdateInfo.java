/*
 * Plain holder for one update's metadata, filled through setters and read through getters; no
 * field is checked or derived here.
 */
package unnamed;

public class UpdateInfo {

    private String versionName;
    private String title;
    private String updateContent;
    /**
     * forced and ignore stay false until their setters run.
     */
    private boolean forced;
    /**
     * Stays 0 until setVersionCode is called; nothing in this class compares it with another
     * version.
     */
    private int versionCode;
    /**
     * Read by DownloadTask2.run and passed as the url argument to saveFile.
     */
    private String updateUrl;
    private boolean ignore;
    private String md5;


    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isForced() {
        return forced;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    /** The MD5 of the update's APK, when the update names one. */
    public String getMd5() {
        return md5;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIgnore() {
        return ignore;
    }


    /**
     * Lists forced, updateContent, updateUrl, versionCode, versionName and ignore; title and md5
     * are left out.
     */
    @Override
    public String toString() {
        return "Update{" + ", forced=" + forced + ", updateContent='" + updateContent + '\'' + ", updateUrl='" + updateUrl + '\'' + ", versionCode=" + versionCode + ", versionName='" + versionName + '\'' + ", ignore=" + ignore + '}';
    }

}
