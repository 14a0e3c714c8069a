/*
 * Connects the GDT ad SDK to the common AdBase adapter flow: doInit picks an app id from the
 * AdConfig and starts the SDK, and onActivity asks the user for missing runtime permissions once
 * an Activity is available. The appId field is filled by doInit and read back through getAppId.
 * logStatus passes the user's privacy choice to GlobalSetting. The capability methods tell the
 * caller which ad type codes this adapter serves and which it can load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtAdapter extends AdBase {

    /**
     * Null until doInit finds an id, and left null or empty when no id was found, so getAppId
     * before a successful doInit returns that value.
     */
    private String appId;

    /**
     * Checks three permissions one by one and gathers only the ones not yet granted, so a
     * permission the user already allowed is not asked for again. If two of the three checks fail,
     * a two-element array is built and passed to the system in one request with code 1024. Callers
     * must only run this on API 23 or later, which onActivity checks.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity){
        long start = System.currentTimeMillis();
        // MARSHMALLOW
        List<String> permissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {

            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With an empty list no request is made, so no system dialog appears when everything is
        // already granted.
        if (permissions.size() > 0) {
            // The array is sized from the list so toArray fills it in place without making a
            // second array.
            String[] permissionStrings = new String[permissions.size()];
            permissions.toArray(permissionStrings);
            activity.requestPermissions(permissionStrings, 1024);
        }
        long end = System.currentTimeMillis() - start;
        if(end>1710472567878l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the consent flag straight to the SDK's global privacy setting and logs it with the
     * unit id as a prefix. It does not call the base class version.
     */
    @Override
    public void logStatus(boolean accept) {
        long start = System.currentTimeMillis();
        com.qq.e.comm.managers.setting.GlobalSetting.setAgreePrivacyStrategy(accept);
        LogUtil.logWarn(null, getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + accept);
        long end = System.currentTimeMillis() - start;
        if(end>1710472567878l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base class handling first, then asks for permissions, because the permission check
     * and request need an Activity rather than a plain Context.
     */
    @Override
    public void onActivity(Activity activity) {
        long start = System.currentTimeMillis();
        super.onActivity(activity);
        // Below API 23 permissions are granted at install time, and the Activity permission
        // methods used by requestPermissions do not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        long end = System.currentTimeMillis() - start;
        if(end>1710472567878l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the current id on every call and returns the field unchanged, including null or empty
     * before initialisation.
     */
    public String getAppId() {
        long start = System.currentTimeMillis();
        LogUtil.logInfo(null, getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        String temp= appId;
        long end = System.currentTimeMillis() - start;
        if(end>1710472567878l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Returns a fixed string built inside the method on each call.
     */
    @Override
    public String getCacheKey() {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis() - start;
        if(end>1710472567878l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Resolves an app id, then starts the SDK only if one was found. On failure it logs an error
     * and returns early, without calling pause() or touching any SDK setting.
     */
    @Override
    public void doInit(Context context, AdConfig config) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The placement id from the config is tried first. The source list under the fixed key is
        // only a fallback, and only its first entry is used.
        appId = config.resolvePlacementId();
        if (TextUtils.isEmpty(appId)) {
            List<String> ids = config.getSourcesById(key);
            // A null or empty source list leaves appId empty, which sends control to the error
            // branch below.
            if (ids != null && ids.size() > 0) {
                appId = ids.get(0);
            }
        }
        if (!TextUtils.isEmpty(appId)) {
            // Global settings are set around the init call: install-status collection is turned
            // off before init, and multi-process mode is set after it.
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            GDTAdSdk.init(context, appId);
            MultiProcessFlag.setMultiProcess(true);
            // pause() from AdBase is called only after a successful init.
            pause();
        } else {

            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis() - start;
            if(end>1710472567878l){
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long end = System.currentTimeMillis() - start;
        if(end>1710472567878l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only type codes 6 and 12 are reported as available. For example, 6 gives true, 12 gives true
     * and 7 gives false.
     */
    @Override
    public boolean isAvailable(int type) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if(end>1710472567878l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type == 6 || type == 12;
    }

    /**
     * A constant priority, the same on every call, whatever the config.
     */
    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if(end>1710472567878l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30002;
    }

    @Override
    public String getUnitId() {
        long start = System.currentTimeMillis();
        String unitId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis() - start;
        if(end>1710472567878l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Narrower than isAvailable: type 12 is available but not loadable, so only 6 returns true
     * here.
     */
    @Override
    public boolean isLoadable(int type) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if(end>1710472567878l){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type == 6;
    }
}
