/*
 * Fixed logging and build constants: the log tag, the release build type, debugging switched off
 * and -1 marking no value.
 */
package unnamed;

public final class LoggerConfig {

    public static final String EMPTY_ONE = "";
    public static final String EMPTY_TWO = "";
    public static final boolean DEBUG_ENABLED = false;
    public static final int NO_VALUE = -1;

    public static final String LOG_TAG = "com.orhanobut.logger";

    public static final String BUILD_TYPE = "release";

}
