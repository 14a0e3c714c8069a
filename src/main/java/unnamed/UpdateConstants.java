/*
 * Fixed build values for the update plugin library package: version code 1, version name 1.0,
 * release build type, empty channel, debug off.
 */
package unnamed;

public final class UpdateConstants {
  public static final String PACKAGE_NAME = "org.lzh.framework.updatepluginlib";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String CHANNEL = "";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
