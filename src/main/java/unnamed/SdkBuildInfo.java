/*
 * Build-time constants: a debug flag fixed at false, a version code, and three strings decoded
 * when the class is initialized.
 */
package unnamed;

public final class SdkBuildInfo {

    public static final boolean debugMode = false;

    public static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyExtra = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int versionCode = 5010110;

}
