/*
 * Filters position config items by ad platform using a boolean switch read from a key-value store
 * that MmkvFactory creates. The switch is keyed by the platform name in upper case. accept returns
 * the blocked flag itself and, when that flag is true, writes five warning lines, one of which
 * names the platform and the ad id.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PlatformFilter implements PositionFilter {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private boolean isPlatformBlocked(String innerSource) {
        long start = System.currentTimeMillis();
        // A null or empty platform is never treated as blocked, and the store is not opened for
        // it.
        if (TextUtils.isEmpty(innerSource)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The default of true means a platform with no stored entry counts as allowed, so only an
        // explicit false blocks it. For example, platform "abc" is looked up as "ABC", and a
        // stored false makes this method return true.
        boolean blocked = !MmkvFactory.createStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBoolean(innerSource.toUpperCase(), true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }

    @Override
    public boolean accept(PositionConfigBean.PositionConfigItem configItem) {
        long start = System.currentTimeMillis();
        String innerSource = configItem.getAdPlatform();
        boolean value = isPlatformBlocked(innerSource);
        // Warnings are written only for blocked items, and the same flag is returned, so a blocked
        // item yields true from accept.
        if (value) {
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + innerSource
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId());
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
