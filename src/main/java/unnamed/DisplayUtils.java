/*
 * Converts between dp, sp and pixels and reports screen, window and bar heights. It also reads a
 * few system settings, locale, network, storage and package facts for layout code. Most height
 * helpers start from computeScreenSize, which prefers the display's real size over the window
 * metrics. They then adjust by orientation, API level and the RomUtils2 brand or manufacturer
 * checks, subtracting NavBarMetrics or ActivityHelper bar sizes. Every member is static, and the
 * only mutable state is the cached system-feature answer.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {
    /**
     * Settings keys are built once at class load and read through ContentResolver with a default
     * of 0, so a missing key counts as 0.
     */
    private static final String SETTING_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SECURE_SETTING_ENABLED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SECURE_SETTING_DISABLED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String GLOBAL_SETTING_DISABLED_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String GLOBAL_SETTING_ENABLED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * This is the system-wide density, read at class initialisation, so dpToPx and pxToDp ignore
     * per-context configuration; the *WithContext variants use the context's own density.
     */
    public static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Stays null until the first hasEitherSystemFeature call, then holds that answer for the life
     * of the process.
     */
    private static Boolean systemFeatureCache = null;

    public static int getFullScreenHeight(Context activityContext) {
        int height = getDisplayMetrics(activityContext).heightPixels;
        // The bar height is added only when the manufacturer check and the global setting both
        // hold; otherwise the raw metrics height is returned.
        if(!RomUtils2.isManufacturerMatch() || !isGlobalSettingEnabled(activityContext)) {
            return height;
        }
        return height + getNavBarHeightResource(activityContext);
    }

    public static boolean isSettingDisabled(Context activityContext) {
        // Returns true when the stored value is 0 or the key is absent, and false for any other
        // value.
        return Settings.Secure.getInt(activityContext.getContentResolver(), SECURE_SETTING_DISABLED_KEY, 0) == 0;
    }

    public static float getScaledDensity(Context activityContext) {
        return activityContext.getResources().getDisplayMetrics().scaledDensity;
    }

    public static boolean isNotFullscreen(Context activityContext) {
        // Non-Activity contexts have no window to inspect, so they always count as not fullscreen;
        // bit 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN.
        return !(activityContext instanceof Activity) || (((Activity)activityContext).getWindow().getAttributes().flags & 1024) != 1024;
    }

    public static boolean isCountryCode(Context activityContext) {
        Configuration config = activityContext.getResources().getConfiguration();
        String country;
        // From API 24 the configuration holds a locale list, and only its first entry is compared.
        if(Build.VERSION.SDK_INT >= 24) {
            country = config.getLocales().get(0).getCountry();
        }
        else {
            country = config.locale.getCountry();
        }

        return country.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static int getAvailableHeight(Context activityContext, boolean isNavBarHidden) {
        int[] screenSize = getScreenSize(activityContext);
        int screenHeight = screenSize[1];
        boolean isPortrait = activityContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // When the navigation bar is not hidden, portrait brand-B devices below API 26 lose twice
        // the bar height; for example, 2000 px minus 2 × 100 px gives 1800 px.
        if(!isNavBarHidden) {
            if(isPortrait && RomUtils2.isBrandMatchB() && Build.VERSION.SDK_INT < 26) {
                screenHeight = screenHeight - NavBarMetrics.getNavBarHeight(activityContext) * 2;
            }

            return screenHeight;
        }
        // When the bar is hidden, portrait devices that pass the brand check subtract the
        // ActivityHelper bar height (index 1 of its result) unless the secure setting reads
        // non-zero.
        if(isPortrait && RomUtils2.isBrandContainsAnyB() && !isSettingDisabled(activityContext)) {
            screenHeight = screenHeight - ActivityHelper.getNavBarDimensions(activityContext)[1];
        }

        return screenHeight;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Check the connection state
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context activityContext) {
        // A null active network info means no default network, so the method returns true for any
        // active network.
        return ((ConnectivityManager)activityContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo() != null;
    }

    public static int getUsableActivityHeight(Activity activityContext) {
        // Unlike getActivityScreenHeight, this path never applies the hidden-bar subtraction.
        return getUsableHeight(activityContext, ActivityHelper.isTranslucentNavigation(activityContext));
    }

    public static int spToPx(Context activityContext, int sp) {
        // Adding 0.5 before the int cast rounds non-negative results to nearest; for example,
        // scaledDensity 2.0 and 15 sp gives 30.5, stored as 30.
        return (int) (getScaledDensity(activityContext) * sp + 0.5);
    }

    @TargetApi(17)
    public static boolean isGlobalSettingDisabled(Context activityContext) {
        // Settings.Global exists from API 17. The method returns true when the value is 0 or
        // missing.
        return Settings.Global.getInt(activityContext.getContentResolver(), GLOBAL_SETTING_DISABLED_KEY, 0) == 0;
    }

    public static int pxToDp(float px) {
        // Uses the system density; for example, 100 px at density 3.0 gives 33.33 + 0.5, truncated
        // to 33.
        return (int) (px / displayDensity + 0.5f);
    }

    public static int getStatusBarHeight(Context activityContext) {
        // Devices with a permanent menu key or a back key report 0.
        if(!lacksHardwareNavigation(activityContext)) {
            return 0;
        }

        int navBarHeightResource = getNavBarHeightResource(activityContext);
        // A missing resource yields -1, which falls through to the size-difference fallback.
        if(navBarHeightResource >= 0) {
            return navBarHeightResource;
        }

        // Fallback: the real display height minus the height that getFullScreenHeight reports.
        return getScreenSize(activityContext)[1] - getFullScreenHeight(activityContext);
    }

    /**
     * dp转像素
     */
    public static int dpToPx(int dp) {
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28. Negative inputs truncate
        // toward zero after the offset.
        return (int)(dp * displayDensity + 0.5f);
    }

    public static int pxToSp(Context activityContext, int px) {
        return (int)(px / getScaledDensity(activityContext) + 0.5);
    }

    public static boolean isSecureSettingEnabled(Context activityContext) {
        return Settings.Secure.getInt(activityContext.getContentResolver(), SECURE_SETTING_ENABLED_KEY, 0) != 0;
    }

    public static boolean isFullscreen(Activity activityContext) {
        // Requires an Activity, unlike isNotFullscreen, and tests the same 1024 flag bit.
        return (activityContext.getWindow().getAttributes().flags & 1024) == 1024;
    }

    public static boolean hasSoftNavigationBar(Context activityContext) {
        // If the reflective lookup fails or returns false, no soft bar is reported, whatever the
        // brand.
        if(!isReflectiveFlagSet()) {
            return false;
        }

        if(RomUtils2.isBrandContainsAny()) {
            boolean enabled = isSecureSettingEnabled(activityContext);
            return enabled;
        }
        else {
            return true;
        }
    }

    public static boolean hasMenuKey(Context activityContext) {
        // Below API 11 the answer is always true. API 11 to 13 always gives false. From API 14
        // ViewConfiguration decides.
        if(Build.VERSION.SDK_INT < 11) {
            return true;
        }
        return Build.VERSION.SDK_INT >= 14 && ViewConfiguration.get(activityContext).hasPermanentMenuKey();
    }

    /*
     * Checks two system features once and caches the result.
     */
    public static final boolean hasEitherSystemFeature(Context activityContext) {
        // Context is used only on the first call; later calls return the cached Boolean even for a
        // different context.
        if(systemFeatureCache == null) {
            PackageManager packageManager = activityContext.getPackageManager();
            boolean hasFirstFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            boolean hasSecondFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            systemFeatureCache = hasFirstFeature || hasSecondFeature;
        }

        return systemFeatureCache;
    }

    public static boolean isExternalStorageInExpectedState() {
        // Compares against the exact string that Environment returns for the current external
        // storage state.
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static boolean isGlobalSettingEnabled(Context activityContext) {
        return Settings.Global.getInt(activityContext.getContentResolver(), GLOBAL_SETTING_ENABLED_KEY, 0) != 0;
    }

    public static int getScreenWidth(Context activityContext) {
        return getDisplayMetrics(activityContext).widthPixels;
    }

    private static boolean isReflectiveFlagSet() {
        boolean isEnabled = false;
        // Any failure, including a missing class or method, a null instance or a null Boolean
        // result, prints a stack trace and leaves the result false.
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Method accessorMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            accessorMethod.setAccessible(true);
            Object instance = accessorMethod.invoke(null);
            Method flagMethod = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            isEnabled = (Boolean)flagMethod.invoke(instance);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return isEnabled;
    }

    public static int getActionBarHeight(Context activityContext) {
        int actionBarHeight = 0;
        TypedValue typedValue = new TypedValue();
        // If the theme lacks actionBarSize, the height stays 0. Otherwise the complex dimension is
        // converted with the context's metrics.
        if(activityContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, activityContext.getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }

    private static int getNavBarHeightResource(Context activityContext) {
        Resources resources = activityContext.getResources();
        int navBarRi = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // getIdentifier returns 0 when nothing matches, so only positive ids are looked up.
        if(navBarRi > 0) {
            return resources.getDimensionPixelSize(navBarRi);
        }

        return -1;
    }

    public static int dpToPxWithContext(Context activityContext, int dp) {
        return (int)(getDensity(activityContext) * dp + 0.5);
    }

    public static boolean lacksHardwareNavigation(Context activityContext) {
        boolean hasMenuKey = ViewConfiguration.get(activityContext).hasPermanentMenuKey();
        // Key code 4 is KeyEvent.KEYCODE_BACK, and the result is true only when neither the menu
        // key nor the back key exists.
        boolean deviceHasBackKey = KeyCharacterMap.deviceHasKey(4);
        return !hasMenuKey && !deviceHasBackKey;
    }

    public static boolean isPackageInstalled(Context activityContext, String pkgName) {
        try {
            // Flags 0 request no extra package data. An unknown name throws NameNotFoundException,
            // which maps to false.
            return activityContext.getPackageManager().getPackageInfo(pkgName, 0) != null;
        }
        catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    public static int getViewHeight(View view) {
        return getAvailableHeight(view.getContext(), ActivityHelper.isNavBarHidden(view));
    }

    public static int[] getScreenSize(Context activityContext) {
        // Returns a fresh two-element array, width at index 0 and height at index 1.
        return computeScreenSize(activityContext);
    }

    public static int getActivityScreenHeight(Activity activityContext) {
        return getAvailableHeight(activityContext, ActivityHelper.isTranslucentNavigation(activityContext));
    }

    public static DisplayMetrics getDisplayMetrics(Context activityContext) {
        return activityContext.getResources().getDisplayMetrics();
    }

    public static int getRomDimensionSize(Context activityContext) {
        // Manufacturer-matched devices use a named resource and return 0 when it is absent. All
        // other devices go through reflection.
        if(RomUtils2.isManufacturerMatch()) {
            Resources resources = activityContext.getResources();
            int dimensionId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if(dimensionId > 0) {
                return resources.getDimensionPixelSize(dimensionId);
            }

            return 0;
        }

        try {
            Class<?> resourceClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The class is instantiated through its no-argument constructor. The named field's
            // value is parsed from its string form, so a non-numeric value throws and the method
            // ends at 0.
            Object resourceHolder = resourceClass.newInstance();
            int dimensionId = Integer.parseInt(resourceClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(resourceHolder).toString());
            if(dimensionId > 0) {
                return activityContext.getResources().getDimensionPixelSize(dimensionId);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    private static int[] computeScreenSize(Context activityContext) {
        int[] screenSize = new int[2];
        // Starts from window metrics, which can exclude system bars, then overwrites them with
        // more complete sizes where available.
        Display display = ((WindowManager)activityContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int windowWidth = metrics.widthPixels;
        int windowHeight = metrics.heightPixels;

        // Reflection failures keep the values read so far.
        try {
            // Width and height come from two reflective getters. If the second call fails, the
            // first value has already replaced the metrics width.
            windowWidth = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{})).invoke(display);
            windowHeight = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{})).invoke(display);
        } catch (Exception ignored) {

        }

        // From API 17, getRealSize fills the point, followed by a reflective call on the same
        // point. Any exception there leaves the earlier width and height untouched.
        if(Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                display.getRealSize(realSize);
                Display.class.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Point.class).invoke(display, realSize);
                windowWidth = realSize.x;
                windowHeight = realSize.y;
            } catch (Exception ignored) {

            }
        }

        screenSize[0] = windowWidth;
        screenSize[1] = windowHeight;

        return screenSize;
    }

    public static void addFullscreenFlags(Activity activityContext) {
        Window window = activityContext.getWindow();
        // 512 is FLAG_LAYOUT_NO_LIMITS and 1024 is FLAG_FULLSCREEN. clearFullscreenFlags removes
        // both again.
        window.addFlags(512);
        window.addFlags(1024);
    }

    public static float getDensity(Context activityContext) {
        return activityContext.getResources().getDisplayMetrics().density;
    }

    public static void clearFullscreenFlags(Activity activityContext) {
        Window window = activityContext.getWindow();
        window.clearFlags(1024);
        window.clearFlags(512);
    }

    /**
     * 获取view最大高度，包括statubar和navbar
     */
    private static int getUsableHeight(Context activityContext, boolean isNavBarHidden) {
        // Starts from the real screen height and subtracts only in the visible-bar, portrait,
        // brand-B, pre-Android-O case, which matches the first branch of getAvailableHeight.
        int fullHeight = getScreenSize(activityContext)[1];
        boolean isPortrait = activityContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if(!isNavBarHidden && isPortrait && RomUtils2.isBrandMatchB() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            fullHeight = fullHeight - NavBarMetrics.getNavBarHeight(activityContext) * 2;
        }

        return fullHeight;
    }

    public static int pxToDpForContext(Context activityContext, int px) {
        // Uses the context's density rather than the system value cached in displayDensity, with
        // the same round-half-up for non-negative input.
        return (int)(px / getDensity(activityContext) + 0.5);
    }

    public static String getLocaleTag(Context activityContext) {
        Configuration config = activityContext.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = config.getLocales().get(0);
        }
        else {
            locale = config.locale;
        }
        // Joins language, a separator and country. When the locale has no country, the tag ends
        // with the separator.
        String tag = locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
        return tag;
    }

    public static int getViewUsableHeight(View view) {
        // Takes the context and the bar-hidden state from the view, so the view must be attached
        // to a context that ActivityHelper can inspect.
        return getUsableHeight(view.getContext(), ActivityHelper.isNavBarHidden(view));
    }
}
