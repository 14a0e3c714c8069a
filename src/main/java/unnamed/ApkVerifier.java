/*
 * Checks a downloaded APK held in cacheFile against the expected values from callback. When
 * callback supplies a non-empty md5, the file is digested and compared as hex ignoring case.
 * Otherwise the archive's versionCode is read through the PackageManager and compared with
 * callback's version code. execute deletes the file and rethrows on any mismatch or error, while
 * process runs the same check and only returns true or false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkVerifier extends FileCacheTask {

    /**
     * Converts each byte to two hex digits: adding 256 turns a signed byte such as -1 into 255
     * (ff), and values below 16 get a leading zero, so byte 10 becomes 0A rather than A.
     */
    private String toHex(byte[] data) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            int value = data[i];
            if (value < 0) {
                value += 256;
            }
            if (value < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(value));
        }
        return sb.toString().toUpperCase();
    }

    private void verifyApk() throws Exception {
        if (!TextUtils.isEmpty(callback.getMd5())) {
            checkMd5();
        } else {
            checkVersionCode();
        }
    }

    /**
     * Feeds the file to the digest in 8192-byte chunks and returns the hex result; an exception
     * while digesting is printed and yields an empty string, which never equals the non-empty
     * expected value in checkMd5.
     */
    private String computeMd5(File file) throws IOException {
        InputStream is = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            is = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = is.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                is.close();
            }
        }
        return "";
    }

    private void checkVersionCode() {
        Context con = AppHolder.getInstance().getContext();
        // The versionCode comes from parsing the archive file itself, not from an installed
        // package.
        PackageInfo info = con.getPackageManager().getPackageArchiveInfo(cacheFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (info.versionCode != callback.getVersionCode()) {
            throw new IllegalStateException(
                    String.format(
                            "The version code not matched between apk and update entity. apk is %s but update is %s",
                            info.versionCode,
                            callback.getVersionCode()
                    )
            );
        }
    }

    private void checkMd5() throws Exception {
        String md5 = computeMd5(cacheFile);
        // Ignoring case lets callback give the digest in lower case even though toHex emits upper
        // case.
        if (!callback.getMd5().equalsIgnoreCase(md5)) {
            throw new RuntimeException(
                    String.format(
                            "The md5 not matched between apk and update entity. apk is %s but update is %s",
                            md5,
                            callback.getMd5()
                    )
            );
        }
    }

    @Override
    public void execute() throws Exception {
        try {
            verifyApk();
        } catch (Exception e) {
            // The failed file is removed so a mismatched download is not kept, and the same
            // exception is then passed on.
            cacheFile.delete();
            throw e;
        }
    }

    @Override
    public boolean process() {
        // Runs the same check as execute but swallows any failure and leaves the cached file in
        // place.
        try {
            verifyApk();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
