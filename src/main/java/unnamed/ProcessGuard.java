/*
 * Classifies the running app by comparing a channel string from ChannelPrefs, the build flavor in
 * AppConfig.flavor and Build.MANUFACTURER against constants produced by StringDecoder. The
 * constants held in fields and in the static list are decoded once at class load. The constants
 * written inside methods are decoded again on every call. Each channel predicate fetches the
 * channel afresh. isBlockedProcess combines them and stops at the first match, while
 * isSuspiciousEnvironment needs four conditions to hold at once. The flavor lookups are
 * first-match chains with a fallback value, and the only state is the static list filled during
 * initialization.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

public class ProcessGuard {
    /**
     * Holds twelve channel values added by the static initializer. isBlockedProcess tests
     * membership with contains, which compares by equals, so a duplicate entry changes nothing.
     */
    private static final List<String> knownProcessNames = new ArrayList();
    /**
     * These three are decoded once during class initialization. isMainProcess, isPrimaryProcess
     * and isSandboxProcess each compare the channel against one of them, and getKnownProcessNames
     * returns mainProcessName next to the name resolved for the flavor.
     */
    public static final String mainProcessName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String remoteProcessName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sandboxProcessName = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        // The list is filled here, before any static method of the class can run, so every caller
        // sees all twelve entries.
        knownProcessNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownProcessNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownProcessNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownProcessNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownProcessNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownProcessNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownProcessNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownProcessNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownProcessNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownProcessNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownProcessNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownProcessNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Maps the build flavor to a process name; the context is not used.
    public static String resolveProcessName(Context context) {
        // The flavor is read once. Each branch calls constant.equals(flavor), so a null flavor
        // matches nothing and falls through to the default. Checks run top to bottom and the first
        // match wins, so if two constants decoded to the same text, only the earlier branch could
        // ever return.
        String flavor = AppConfig.flavor;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Fallback returned for any flavor that matched none of the seven branches above.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Uses the same first-match chain as resolveProcessName over seven flavor constants, with its
     * own result strings and default. It depends only on AppConfig.flavor.
     */
    public static String resolveBrandName() {
        String flavor = AppConfig.flavor;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true as soon as one test matches, in this order: the static list, then groups A, C,
     * B, D and E. For example, a channel found only in group D misses the list and groups A, C and
     * B, then returns true at the D check and never reaches group E. The list test tolerates a
     * null channel, but the group methods call equals on it and would throw.
     */
    public static boolean isBlockedProcess(Context context) {
        if (knownProcessNames.contains(ChannelPrefs.getChannel(context))) {
            return true;
        }
        if (isGroupAProcess(context)) {
            return true;
        }
        if (isGroupCProcess(context)) {
            return true;
        }
        if (isGroupBProcess(context)) {
            return true;
        }
        if (isGroupDProcess(context)) {
            return true;
        }
        if (isGroupEProcess(context)) {
            return true;
        }
        return false;
    }

    /**
     * Compares against sandboxProcessName with the constant on the left, so a null channel yields
     * false instead of throwing.
     */
    public static boolean isPrimaryProcess(Context context) {
        return sandboxProcessName.equals(ChannelPrefs.getChannel(context));
    }

    /**
     * Tests the channel against remoteProcessName with the constant first, so a null channel gives
     * false.
     */
    public static boolean isSandboxProcess(Context context) {
        return remoteProcessName.equals(ChannelPrefs.getChannel(context));
    }

    /**
     * Unlike the two checks above, equals is called on the channel itself, so a null channel
     * throws NullPointerException here.
     */
    public static boolean isMainProcess(Context context) {
        return ChannelPrefs.getChannel(context).equals(mainProcessName);
    }

    /**
     * Returns true when the channel equals any of eight constants. The negated conjunction becomes
     * false as soon as one of them matches, so the method falls through to the true branch. The
     * channel must be non-null because equals is called on it. The comparison is exact and
     * case-sensitive.
     */
    public static boolean isGroupCProcess(Context context) {
        String channel = ChannelPrefs.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * Performs the same eight-way exact-match test as isGroupCProcess, against its own set of
     * constants.
     */
    public static boolean isGroupDProcess(Context context) {
        String channel = ChannelPrefs.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * Performs the same eight-way membership test against the group B constants, with the same
     * non-null requirement on the channel.
     */
    public static boolean isGroupBProcess(Context context) {
        String channel = ChannelPrefs.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * Performs the same eight-way membership test against the group E constants. isBlockedProcess
     * reaches this check last.
     */
    public static boolean isGroupEProcess(Context context) {
        String channel = ChannelPrefs.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * Performs the same eight-way membership test against the group A constants. isBlockedProcess
     * runs this check first, right after the static list.
     */
    public static boolean isGroupAProcess(Context context) {
        String channel = ChannelPrefs.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * Delegates to the provider held by the ComponentManager companion singleton. Nothing here
     * caches the answer, so each call reflects the provider's state at that moment.
     */
    public static boolean isComponentReady() {
        return ComponentManager.Companion.getInstance().getProvider().isReady();
    }

    /**
     * Works like the group checks but against a single constant. It returns true only for an
     * exact, case-sensitive match, and a null channel throws.
     */
    public static boolean isTargetProcess(Context context) {
        String str = ChannelPrefs.getChannel(context);
        if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
            return true;
        }
        return false;
    }

    /**
     * Builds a new two-element list on each call: the name resolved for the current flavor,
     * followed by mainProcessName. It does not include the static knownProcessNames entries, and
     * callers may modify the result without affecting this class. The application context passed
     * in is ignored by resolveProcessName.
     */
    public static List<String> getKnownProcessNames() {
        List<String> arrayList = new ArrayList();
        arrayList.add(resolveProcessName(AppUtils2.getApplication()));
        arrayList.add(mainProcessName);
        return arrayList;
    }

    /**
     * Makes an exact, case-sensitive comparison with Build.MANUFACTURER, so a value that differs
     * only in letter case counts as a different manufacturer.
     */
    public static boolean isSpecificManufacturer() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    /**
     * Returns true when the flavor matches any of four constants. As in the other flavor chains,
     * the constant is on the left, so a null flavor gives false.
     */
    public static boolean isKnownBrand() {
        String flavor = AppConfig.flavor;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flavor)) {
            return true;
        }
        return false;
    }

    /**
     * Requires all four conditions together: a known brand, the opt-in setting, a group C channel
     * and the specific manufacturer. The opt-in flag is read once up front. The concatenation then
     * evaluates every check regardless of outcome, so isGroupCProcess runs, and can throw on a
     * null channel, even when the brand test fails.
     */
    public static boolean isSuspiciousEnvironment(Context context) {
        boolean isOptedIn = AppSettings.getInstance().isOptedIn();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + isKnownBrand()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isOptedIn
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isGroupCProcess(context)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isSpecificManufacturer();
        // Re-evaluates the checks with short-circuiting. For example, a known brand with opt-in
        // off returns false at the second operand without testing the channel again.
        return isKnownBrand() && isOptedIn && isGroupCProcess(context) && isSpecificManufacturer();
    }
}
