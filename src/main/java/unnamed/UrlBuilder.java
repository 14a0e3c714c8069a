/*
 * Builds the app's web addresses and router jumps. Most methods take the string from
 * DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound()), add a segment constant and any caller
 * values, percent-encode the result and put a decoded prefix in front, so the inner address is
 * carried as one encoded piece. The segment constants are decoded by StringDecoder once, when the
 * class loads, and several builders share the same one. A few methods hand the address to
 * NavigationUtils or ARouter instead of returning it. The host getters at the end all read one
 * HostSettings instance.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL 构建工具
 */
public class UrlBuilder {

    /**
     * Each constant is decoded once, during static initialization, in declaration order. If
     * StringDecoder.decode throws here, the class fails to initialize and every method in it
     * becomes unusable, not only the one that reads the failing field.
     */
    public static final String hostTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String hostPathSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String logUrlSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String dirSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Shared by encodedHomeUrl and encodedProfileUrl, whose encoded parts are built the same way,
     * so editing this value changes both.
     */
    private static final String versionSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String tokenSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String sessionSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String cityIdSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String uidSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Shared by buildIndexedUrl and buildCounterUrl, which build the same shape of URL around it.
     */
    private static final String ruleSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String goodsSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String cityPathSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String refundSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String helpSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Shared by buildFullUrl and buildRangeUrl as the segment placed right after the unique-id
     * string.
     */
    private static final String querySeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String favoriteSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String logTagSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String shareSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String feedSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String addressSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String bannerSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Used by encodedRegisterUrl on its own and by buildSuffixUrl followed by a separator and a
     * value, so the two URLs share a stem.
     */
    public static final String defaultSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String optionalSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String detailSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String trackSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String registerSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Used by encodedParamUrl, followed by a separator and a value, and by encodedAddressUrl on
     * its own.
     */
    public static final String pathSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String indexSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String toggleSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String cartSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String fullSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String rangeSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String priceSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String noticeSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String bannerTagSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Both encodedLoginUrl and containsMarker read this. The raw segment appears unchanged in an
     * encoded URL only if it holds nothing but letters, digits and the characters . - * _, which
     * URLEncoder leaves as they are.
     */
    public static final String searchSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String orderSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String pageSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String indexedSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String shareLogSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String detailTagSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String encodedSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String commentSeg = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Uses the one-argument URLEncoder.encode, which encodes with the platform default charset and
     * throws no checked exception. Most builders below share this pattern.
     */
    public static String encodedDebugUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
    }

    /**
     * Sends the unencoded unique-id string plus a decoded path to
     * NavigationUtils.navigateWithParams with a null second argument. Nothing is returned.
     */
    public static void openWebView() {
        NavigationUtils.navigateWithParams(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                null);
    }

    /**
     * Unlike the one-argument builders, this one passes a decoded charset name to
     * URLEncoder.encode. That form declares UnsupportedEncodingException, so it has to be caught
     * here.
     */
    public static String buildSignedUrl() {
        String prefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String encoded;
        try {
            encoded = URLEncoder.encode(
                    DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                            + refundSeg,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // On an unknown charset name the stack trace goes to standard error and building still
            // goes on.
            e.printStackTrace();
            encoded = null;
        }
        // Java string concatenation turns a null reference into the text "null". After a failed
        // encode the caller therefore gets the prefix followed by "null" rather than an exception.
        return prefix + encoded;
    }

    public static String encodedSessionUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + sessionSeg);
    }

    /**
     * Nothing here is encoded: value is appended raw after encodedSeg. Any escaping must already
     * be done by the caller.
     */
    public static String navigateWithParamsUrl(String value) {
        return DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + encodedSeg + value;
    }

    /**
     * Builds an ARouter postcard for a decoded route, puts first and second under two decoded int
     * keys and navigates right away. If both keys decode to the same name, the second value
     * overwrites the first.
     */
    public static void navigateWithInts(int first, int second) {
        ARouter.getInstance()
                .build(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                .withInt(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), first)
                .withInt(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), second)
                .navigation();
    }

    public static String encodedNoticeUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + orderSeg);
    }

    /**
     * The three boolean extras are fixed at true, false, true, and only the string extra depends
     * on the caller. The extras are written in this order, so a repeated key would keep the later
     * value.
     */
    public static void navigateWithBooleans(String value) {
        ARouter.getInstance()
                .build(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                .withBoolean(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), true)
                .withBoolean(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), false)
                .withBoolean(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), true)
                .withString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), value)
                .navigation();
    }

    /**
     * The caller's value is encoded together with the unique-id string. For example, "a b&c"
     * becomes "a+b%26c" inside the result, so no separate escaping is needed.
     */
    public static String encodedParamUrl(String value) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + pathSeg
                        + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        + value);
    }

    /**
     * Picks one of two decoded labels by an exact, case-sensitive comparison of the unique-id
     * string with a decoded constant. equals is called on the getUniqueId result, so a null from
     * it would throw NullPointerException.
     */
    public static String resolveEnvLabel() {
        return DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                .equals(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                ? StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                : StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    public static String encodedItemUrl(String value) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + rangeSeg
                        + value);
    }

    /**
     * Returns the inner address twice: first encoded on its own after the prefix, then, after a
     * decoded joiner, encoded again with the prefix glued in front. For instance, a base of
     * "h/p?a=1" gives "h%2Fp%3Fa%3D1" in the first part. The second part also encodes the prefix's
     * own characters.
     */
    public static String buildLogUrl() {
        String prefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String base = DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + pageSeg;
        String encodedPart = StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(prefix + base);
        // Order matters: prefix, encoded base, then the joiner and the encoded prefix-plus-base.
        // Swapping the parts changes which piece a receiver reads first.
        return prefix + URLEncoder.encode(base) + encodedPart;
    }

    /**
     * The URL is built twice with the same inputs: once for the log message and once for the
     * return value. Both give the same text, since nothing changes between the calls.
     */
    public static String logEncodedUrl() {
        String prefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String base = DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + logUrlSeg;
        // Log.e writes at error priority to logcat every time this method runs. Nothing here
        // checks the build type or a debug flag.
        Log.e(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        + prefix + URLEncoder.encode(base));
        return prefix + URLEncoder.encode(base);
    }

    /**
     * A plain substring test, so it throws NullPointerException when value is null. It matches
     * anywhere in the string, not only at a path boundary.
     */
    public static boolean containsMarker(String value) {
        return value.contains(searchSeg);
    }

    /**
     * Same shape as buildLogUrl, with ruleSeg, a decoded separator and the index in place of
     * pageSeg.
     */
    public static String buildIndexedUrl(int index) {
        String prefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        // The int is appended in decimal, so 7 gives "7" and -3 gives "-3". After encoding, "-"
        // and the digits stay unchanged.
        String base = DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + ruleSeg
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + index;
        String encodedPart = StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(prefix + base);
        return prefix + URLEncoder.encode(base) + encodedPart;
    }

    public static String encodedDetailUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + optionalSeg);
    }

    public static String encodedOrderUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + uidSeg);
    }

    public static String encodedShareUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + tokenSeg);
    }

    public static String encodedAccountUrl(String value) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + priceSeg
                        + value);
    }

    /**
     * Neither branch uses the unique-id string. The encoded part is one of two fixed decoded
     * strings, chosen by DeviceInfoHelper.isAndroidIdBlank() at the time of the call.
     */
    public static String buildToggleUrl() {
        String prefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        if (DeviceInfoHelper.isAndroidIdBlank()) {
            return prefix + URLEncoder.encode(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        } else {
            return prefix + URLEncoder.encode(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public static String encodedHomeUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + versionSeg);
    }

    /**
     * Uses the same condition as buildToggleUrl, so a label and a URL fetched one after the other
     * match as long as isAndroidIdBlank() does not change between the calls.
     */
    public static String resolveToggleLabel() {
        if (DeviceInfoHelper.isAndroidIdBlank()) {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        } else {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        }
    }

    /**
     * Builds its result the same way as buildIndexedUrl with ruleSeg. The two methods differ only
     * in the decoded separator placed before the number.
     */
    public static String buildCounterUrl(int count) {
        String prefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String base = DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + ruleSeg
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + count;
        String encodedPart = StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(prefix + base);
        return prefix + URLEncoder.encode(base) + encodedPart;
    }

    public static String encodedRegisterUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + defaultSeg);
    }

    public static String encodedLoginUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + searchSeg);
    }

    public static String encodedSearchUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + shareSeg);
    }

    public static String encodedCartUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + registerSeg);
    }

    public static String formatTimedUrl(String first, String second, long timestamp) {
        // The only builder that uses Uri.encode. It writes a space as "%20" instead of "+" and
        // leaves characters such as ! ~ ' ( ) unencoded. The decoded format string receives, in
        // order, the unique-id string, commentSeg, first, second and the timestamp, so its
        // placeholders must match those five arguments.
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + Uri.encode(
                String.format(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound()),
                        commentSeg,
                        first,
                        second,
                        timestamp));
    }

    /**
     * The parameters are appended in reverse order, with second before first, each after its own
     * decoded separator. Callers must pass them in the declared order and not in the order they
     * appear in the URL.
     */
    public static String buildPairUrl(String first, String second) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + shareLogSeg
                        + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        + second
                        + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        + first);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. Then the separator and value are left
     * out, so the encoded part ends at bannerTagSeg.
     */
    public static String buildOptionalUrl(String value) {
        String encodedValue = TextUtils.isEmpty(value)
                ? URLEncoder.encode(
                        DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                                + bannerTagSeg)
                : URLEncoder.encode(
                        DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                                + bannerTagSeg
                                + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})
                                + value);
        // The already encoded value is put into a decoded format string. This string, not the raw
        // address, is what the rest of the method works on.
        String formatted = String.format(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                encodedValue);
        // formatted is encoded again here, so the inner address is encoded twice in this part. For
        // example, "/" becomes "%2F" and then "%252F".
        String encodedPart = StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(formatted);
        return formatted + encodedPart;
    }

    /**
     * The double is appended with Double.toString: 12.5 gives "12.5", 3 gives "3.0", and 1.0E7
     * keeps its exponent form, which URLEncoder leaves unchanged.
     */
    public static String buildPriceUrl(double price) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + logTagSeg
                        + price);
    }

    /**
     * Makes the same encoded stem as encodedRegisterUrl, then adds a decoded separator and the
     * caller's value inside the encoded part.
     */
    public static String buildSuffixUrl(String value) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + defaultSeg
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + value);
    }

    /**
     * Encodes the result of buildRootPath, so the raw and encoded forms of this address stay in
     * step when cityPathSeg changes.
     */
    public static String encodedRootUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(buildRootPath());
    }

    public static String encodedDetailPathUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + detailSeg);
    }

    /**
     * Returned without encoding. encodedRootUrl encodes it for use as a parameter.
     */
    public static String buildRootPath() {
        return DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + cityPathSeg;
    }

    /**
     * The code follows fullSeg directly, with no separator in between. For example, 42 adds "42"
     * to whatever fullSeg ends with.
     */
    public static String buildCodeUrl(int code) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + fullSeg
                        + code);
    }

    public static String encodedMemberUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + detailTagSeg);
    }

    public static String encodedRefundUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + favoriteSeg);
    }

    /**
     * Same as openWebView except for the decoded path after the unique-id string. It is also
     * routed through NavigationUtils with a null second argument.
     */
    public static void openHelpPage() {
        NavigationUtils.navigateWithParams(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                null);
    }

    /**
     * The only encoded builder whose inner address does not start with the unique-id string. It is
     * a decoded piece, AppConstants.urlSuffix and another decoded piece, all encoded together.
     */
    public static String encodedHelpUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + AppConstants.urlSuffix
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    /**
     * The inner StringBuffer adds querySeg, then value, first, second and flag, each after its own
     * decoded separator. The finished text is then encoded as a whole. The boolean is written as
     * "true" or "false".
     */
    public static String buildFullUrl(String value, int first, int second, boolean flag) {
        return new StringBuffer(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())).
                append(querySeg).
                append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})).
                append(value).
                append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})).
                append(first).
                append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})).
                append(second).
                append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})).
                append(flag).
                toString())).
                toString();
    }

    /**
     * Same layout as buildFullUrl, but the bounds are doubles written by
     * StringBuffer.append(double). So 10 becomes "10.0" and 0.1 stays "0.1".
     */
    public static String buildRangeUrl(String value, double low, double high, boolean flag) {
        return new StringBuffer(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(
                        DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())).
                        append(querySeg).
                        append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})).
                        append(value).
                        append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})).
                        append(low).
                        append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})).
                        append(high).
                        append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})).
                        append(flag).
                        toString())).toString();
    }

    /**
     * Passing null takes the empty branch of buildOptionalUrl, so no value separator is added.
     */
    public static String buildDefaultUrl() {
        return buildOptionalUrl(null);
    }

    /**
     * value is appended raw between two decoded pieces. Only the trailing unique-id, cityIdSeg and
     * count part is encoded, so reserved characters in value reach the URL unchanged.
     */
    public static String buildCityUrl(String value, int count) {
        return new StringBuffer(StringDecoder.decode(
                new byte[]{},
                new byte[]{})).append(value).
                append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})).
                append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})).
                append(URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + cityIdSeg
                + count)).toString();
    }

    public static String encodedAddressUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + pathSeg);
    }

    public static String encodedProfileUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + versionSeg);
    }

    /**
     * AppConstants.urlSuffix sits inside the encoded part here, after helpSeg, unlike in
     * encodedHelpUrl where it is placed between decoded pieces.
     */
    public static String encodedFavoriteUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + helpSeg
                + AppConstants.urlSuffix);
    }

    public static String encodedTrackUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + trackSeg);
    }

    /**
     * Appends the page number after goodsSeg and a decoded separator. Pages are not checked, so 0
     * or a negative number goes into the URL as written.
     */
    public static String buildPageUrl(int page) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + goodsSeg
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + page);
    }

    /**
     * Same as openHelpPage apart from the decoded path.
     */
    public static void openPrivacyPage() {
        NavigationUtils.navigateWithParams(
                DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                        + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                null);
    }

    public static String encodedCouponUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + toggleSeg);
    }

    /**
     * The flag is written as 1 or 0 here, whereas buildFullUrl and buildRangeUrl write "true" or
     * "false". Keep each form if a receiver parses one of them.
     */
    public static String buildFlagUrl(int value, boolean flag) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + indexSeg
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + value
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + (flag
                ? 1
                : 0));
    }

    public static String encodedCommentUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + cartSeg);
    }

    /**
     * Same two-part layout as buildLogUrl, with indexedSeg as the segment. The prefix is again
     * encoded into the second part.
     */
    public static String buildShareLogUrl() {
        String prefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String base = DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + indexedSeg;
        String encodedPart = StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(prefix + base);
        return prefix + URLEncoder.encode(base) + encodedPart;
    }

    public static String encodedBannerUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + addressSeg);
    }

    public static String encodedPromoUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + feedSeg);
    }

    public static String encodedFeedUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getUniqueId(FeatureFlags2.getSound())
                + bannerSeg);
    }

    /** The backend host: a setting (HostSettings). */
    public static String getHost() {
        // Reads HostSettings on every call. Nothing is cached in this class, so a host change made
        // there applies to the next call here.
        return HostSettings.getInstance().getHost();
    }

    /**
     * Returns exactly what getHost returns. getHost, getBaseUrl and getServiceHost always give the
     * same value.
     */
    public static String getBaseUrl() {
        return getHost();
    }

    public static String getServiceHost() {
        return getHost();
    }

    /**
     * Passes all three arguments unchanged to UrlBuilder2.buildUrl. Its handling of null or empty
     * parts is decided there.
     */
    public static String buildUrl(String base, String path, String params) {
        return UrlBuilder2.buildUrl(base, path, params);
    }
}
