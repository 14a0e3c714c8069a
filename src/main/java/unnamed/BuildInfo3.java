/*
 * Compile-time build constants: a release build, version name 1.0, version code 1, with debugging
 * off.
 */
package unnamed;

public final class BuildInfo3 {
  public static final String PACKAGE_NAME = "com.zui.opendeviceidlibrary";
  public static final String BUILD_TYPE = "release";
  public static final String DEFAULT_EXTRA = "";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
  public static final boolean DEBUG = false;
}
