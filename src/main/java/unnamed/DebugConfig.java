/*
 * Groups two decoded key constants, a constant false flag and three accessors that all return the
 * same runtime switch from FeatureFlags2.getSound.
 */
package unnamed;

public final class DebugConfig {
  public static final String KEY_PRIMARY = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
  );

  public static final String KEY_SECONDARY = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
  );

  /**
   * Fixed at compile time and unrelated to the runtime switch that the methods below read.
   */
  public static final boolean DEBUG_ENABLED = false;

  /** The app's debug switch. */
  public static boolean getSound() {
    return FeatureFlags2.getSound();
  }

  public static boolean isDebug() {
    return getSound();
  }

  public static boolean getDebugMode() {
    return getSound();
  }
}
