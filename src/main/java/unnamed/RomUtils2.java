/*
 * Answers yes/no questions about the device's system build, vendor, model, board and screen. The
 * static initializer reads two system properties once and stores them lower-cased in romName and
 * romVersion. Below API 26 it reads them first from a properties file under the system root,
 * otherwise through a static getter looked up by reflection. Most checks then compare those cached
 * values, or Build.BRAND, Build.MANUFACTURER, Build.MODEL or Build.BOARD, against fixed markers.
 * The two version checks parse a number out of romVersion with a regex and also require
 * isSupportedDevice; the remaining helpers test the overlay app-op and cache a large-screen test.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomUtils2 {
    private static final String unusedKey = StringDecoder2.decode(new byte[]{}, new byte[]{});
    private static final String spareKey = StringDecoder2.decode(new byte[]{}, new byte[]{});
    private static final String extraKey = StringDecoder2.decode(new byte[]{}, new byte[]{});
    private static final String versionMarker = StringDecoder2.decode(new byte[]{}, new byte[]{});
    private static final String modelMarkerB = StringDecoder2.decode(new byte[]{}, new byte[]{});
    private static final String modelMarker = StringDecoder2.decode(new byte[]{}, new byte[]{});
    private static final String brandMarkerB = StringDecoder2.decode(new byte[]{}, new byte[]{});
    private static final String[] supportedBoards = new String[]{};
    /**
     * Set by the first isLargeScreenCached call, which also stores largeScreenCached; from then on
     * the stored answer is returned without looking at any context again.
     */
    private static boolean largeScreenChecked = false;
    private static boolean largeScreenCached = false;
    /**
     * Lower-cased once at class load, so every brand check compares against a single casing.
     */
    private static final String brand = Build.BRAND.toLowerCase();
    /**
     * Both values stay null when the reflective lookup throws or neither source has the key;
     * otherwise they hold the lower-cased property text.
     */
    private static String romName;
    private static String romVersion;

    static {
        try {
            Properties properties = new Properties();
            // Only below API 26 is the Properties object filled; from 26 on it stays empty, so
            // every lookup in getSystemProperty falls through to the reflective getter.
            if (Build.VERSION.SDK_INT < 26) {
                FileInputStream stream = null;

                try {
                    stream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                    properties.load(stream);
                } catch (Exception e) {
                    Logger3.error(StringDecoder2.decode(new byte[]{}, new byte[]{}), e, StringDecoder2.decode(new byte[]{}, new byte[]{}));
                } finally {
                    // Runs on both the success and the failure path; stream is still null here if
                    // the file could not be opened.
                    ValueUtils.closeQuietly(stream);
                }
            }

            Method propertyGetter;
            // If the class or method lookup throws, romName and romVersion both stay null:
            // hasRomName is then false, the isRomName checks are false, isCompatibleVersion's
            // version part is true and isOldVersion is false.
            try {
                Class propertiesClass = Class.forName(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                propertyGetter = propertiesClass.getDeclaredMethod(StringDecoder2.decode(new byte[]{}, new byte[]{}), new Class[]{String.class});
                romName = getSystemProperty(properties, propertyGetter, StringDecoder2.decode(new byte[]{}, new byte[]{}));
                romVersion = getSystemProperty(properties, propertyGetter, StringDecoder2.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                Logger3.error(StringDecoder2.decode(new byte[]{}, new byte[]{}), e, StringDecoder2.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable t) {
            throw t;
        }

    }

    /**
     * The fixed string is the receiver of equals, so a null romName yields false instead of
     * throwing; the other isRomName checks follow the same pattern.
     */
    public static boolean isRomNameA() {
        return StringDecoder2.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean hasRomName() {
        return !TextUtils.isEmpty(romName);
    }

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder2.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMatch() {
        return brand.contains(StringDecoder2.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isRomNameB() {
        return StringDecoder2.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    /**
     * From API 19 this asks app-ops about op code 24. On older releases it tests bit 27 of the
     * application flags: 0x8000000 equals 134217728, so the comparison is true exactly when that
     * bit is set. Any exception counts as not granted.
     */
    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            return checkAppOpPermission(context, 24);
        } else {
            boolean result = false;

            try {
                result = (context.getApplicationInfo().flags & 0x8000000) == 134217728;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }
    }

    /**
     * Build.MODEL is null-checked and lower-cased before the substring test; isModelMatchB does
     * the same with its own marker.
     */
    public static boolean isModelMatch() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelMarker);
    }

    public static boolean isRomNameC() {
        return StringDecoder2.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    // Asks the app-ops service through reflection whether the given op is allowed for this app
    @TargetApi(19)
    private static boolean checkAppOpPermission(Context context, int type) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, new byte[]{}));

            try {
                Method method = appOpsManager.getClass().getDeclaredMethod(StringDecoder2.decode(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                // Binder.getCallingUid() returns this process's own uid when no incoming binder
                // call is in progress. A returned mode of 0 counts as allowed; any other mode or
                // any reflection failure counts as denied.
                int result = ((Integer) method.invoke(appOpsManager, new Object[]{Integer.valueOf(type), Integer.valueOf(Binder.getCallingUid()), context.getPackageName()})).intValue();
                return result == 0;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * romVersion is already lower-cased, so the marker only matches in lower case.
     */
    public static boolean hasRomVersionMarker() {
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(versionMarker);
    }

    public static boolean isRomNameD() {
        return StringDecoder2.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isBrandMatchB() {
        return brand.contains(brandMarkerB);
    }

    public static boolean isModelMatchB() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelMarkerB);
    }

    public static boolean isRomNameE() {
        return StringDecoder2.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isBrandContainsAny() {
        return brand.contains(StringDecoder2.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder2.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandContainsAnyB() {
        return brand.contains(StringDecoder2.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder2.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Either an exact board match or the version marker is enough. supportedBoards as declared
     * here holds no entries, so only hasRomVersionMarker can make this true.
     */
    public static boolean isSupportedDevice() {
        return isBoardInList(supportedBoards) || hasRomVersionMarker();
    }

    @Nullable
    private static String getSystemProperty(Properties properties, Method method, String propKey) {
        String value = properties.getProperty(propKey);
        if (value == null) {
            try {
                value = (String) method.invoke(null, new Object[]{propKey});
            } catch (Exception ignored) {
            }
        }

        return value != null ? value.toLowerCase() : value;
    }

    /**
     * Treats the first three-part version match in romVersion as major.minor.patch and requires at
     * least 5.2.4. For example, 5.2.3 and 4.9.9 give false, while 5.2.4, 5.3.0 and 6.0.0 give
     * true.
     */
    public static boolean isCompatibleVersion() {
        boolean versionIsCompatible = true;
        if (romVersion != null && !romVersion.equals("")) {
            Pattern pattern = Pattern.compile(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(romVersion);
            if (matcher.find()) {
                String matchedVersion = matcher.group();
                if (matchedVersion != null && !matchedVersion.equals("")) {
                    String[] versions = matchedVersion.split(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                    // A missing version, no regex match, or a part count other than three all
                    // count as compatible, so the result then rests only on isSupportedDevice.
                    if (versions.length == 3) {
                        // A part that is not a plain integer makes Integer.parseInt throw
                        // NumberFormatException out of this method.
                        int firstVersion = Integer.parseInt(versions[0]);
                        if (firstVersion >= 5) {
                            if (firstVersion != 5) {
                                versionIsCompatible = true;
                            } else {
                                int secondVersion = Integer.parseInt(versions[1]);
                                if (secondVersion >= 2) {
                                    if (secondVersion != 2) {
                                        versionIsCompatible = true;
                                    } else {
                                        int thirdVersion = Integer.parseInt(versions[2]);
                                        if (thirdVersion >= 4) {
                                            versionIsCompatible = true;
                                        } else {
                                            versionIsCompatible = false;
                                        }
                                    }
                                } else {
                                    versionIsCompatible = false;
                                }
                            }
                        } else {
                            versionIsCompatible = false;
                        }
                    } else {
                        versionIsCompatible = true;
                    }
                } else {
                    versionIsCompatible = true;
                }
            } else {
                versionIsCompatible = true;
            }
        } else {
            versionIsCompatible = true;
        }

        return isSupportedDevice() && versionIsCompatible;
    }

    /**
     * The mask 15 keeps the screen-size bits of screenLayout; 3 and 4 are Android's large and
     * xlarge sizes, so small and normal screens give false.
     */
    private static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    /**
     * The board must match an entry exactly and case-sensitively; a null board or an empty list
     * gives false.
     */
    private static boolean isBoardInList(String[] boards) {
        String board = Build.BOARD;
        if (board == null) {
            return false;
        } else {
            for (int i = 0; i < boards.length; ++i) {
                if (board.equals(boards[i])) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Only the major part decides: with romVersion holding 7.1 this is true, with 8.0 it is false.
     * Unlike isCompatibleVersion, a missing version or no match gives false here. A non-numeric
     * major part throws NumberFormatException.
     */
    public static boolean isOldVersion() {
        boolean isBeforeVersion = true;
        if (romVersion != null && !romVersion.equals("")) {
            Pattern pattern = Pattern.compile(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(romVersion);
            if (matcher.find()) {
                String matchedVersion = matcher.group();
                if (matchedVersion != null && !matchedVersion.equals("")) {
                    String[] versions = matchedVersion.split(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                    if (versions.length >= 1) {
                        int firstVersion = Integer.parseInt(versions[0]);
                        if (firstVersion < 8) {
                            isBeforeVersion = true;
                        } else {
                            isBeforeVersion = false;
                        }
                    } else {
                        isBeforeVersion = false;
                    }
                } else {
                    isBeforeVersion = false;
                }
            } else {
                isBeforeVersion = false;
            }
        } else {
            isBeforeVersion = false;
        }

        return isSupportedDevice() && isBeforeVersion;
    }

    /**
     * The context passed on later calls is ignored once the first call has stored its answer.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (largeScreenChecked) {
            return largeScreenCached;
        } else {
            largeScreenCached = isLargeScreen(context);
            largeScreenChecked = true;
            return largeScreenCached;
        }
    }
}
