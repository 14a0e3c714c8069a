/*
 * Compile-time constants for this build: a release build with debug mode off, version code 13, and
 * fixed jar and package names.
 */
package unnamed;

public final class BuildConstants {
  public static final boolean debugMode = false;
  public static final String buildType = "release";
  public static final String sdkJarName = "1.0.0.12.jar";
  public static final int versionCode = 13;
  public static final String defaultSuffix = "";
  public static final String vivoIdentifierPackage = "com.vivo.identifier";
}
