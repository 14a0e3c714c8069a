/*
 * Fixed build constants: a non-debug release build with an empty flavor, version name 1.9.5 and a
 * pool size of 40.
 */
package unnamed;

public final class BuildConfig3 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nostra13.universalimageloader";
  public static final String FLAVOR = "";
  public static final int POOL_SIZE = 40;
  public static final String VERSION_NAME = "1.9.5";
  public static final String BUILD_TYPE = "release";
}
