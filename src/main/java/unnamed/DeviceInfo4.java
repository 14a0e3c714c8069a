/*
 * Collects device details from /proc files, Build constants and external storage statistics. Each
 * method returns a fixed-size array whose defaults remain when a read fails. The defaults are
 * "null" strings for system info, empty strings for CPU info and zeros for storage.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo4 {
    public static String[] getSystemInfo() {
        String[] result = new String[]{"null", "null", "null", "null"};
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        try {
            fileReader = new FileReader("/proc/version");
            bufferedReader = new BufferedReader(fileReader, 8192);
            String line = bufferedReader.readLine();
            String[] parts = line.split("");
            result[0] = parts[2];
        } catch (IOException e) {
            // keep defaults
        } finally {
            BundleParser.closeQuietly(bufferedReader);
            BundleParser.closeQuietly(fileReader);
        }
        // The Build fields are filled whether or not reading /proc/version succeeded.
        result[1] = Build.VERSION.RELEASE;
        result[2] = Build.MODEL;
        result[3] = Build.DISPLAY;
        return result;
    }

    public static String[] getCpuInfo() {
        String[] result = new String[]{"", ""};
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        try {
            fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader, 8192);
            String name = bufferedReader.readLine();
            String[] nameParts = name.split("");
            // Elements from index 2 onward are joined, each followed by a space, so the result
            // ends with a trailing space.
            for (int i = 2; i < nameParts.length; i++) {
                result[0] = result[0] + nameParts[i] + " ";
            }

            String abi = bufferedReader.readLine();
            String[] abiParts = abi.split("");
            result[1] = result[1] + abiParts[2];
        } catch (IOException e) {
            // keep defaults
        } finally {
            BundleParser.closeQuietly(bufferedReader);
            BundleParser.closeQuietly(fileReader);
        }
        return result;
    }

    public static long[] getStorageSizesMb() {
        long[] sizes = new long[2];
        // Both sizes stay 0 unless external storage reports the mounted state.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(externalStorageDirectory.getPath());
            // The block size and counts are held as long values before multiplying, so large
            // volumes don't overflow int arithmetic.
            long blockSize = statFs.getBlockSize();
            long blockCount = statFs.getBlockCount();
            long availableBlocks = statFs.getAvailableBlocks();
            // Bytes are divided by 1024 twice to give MiB; for example, 262144 blocks of 4096
            // bytes give 1024.
            sizes[0] = blockCount * blockSize / 1024 / 1024;
            sizes[1] = blockSize * availableBlocks / 1024 / 1024;
        }

        return sizes;
    }
}
