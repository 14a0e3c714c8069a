/*
 * Builds report strings from app configuration and passes each, with the Context, to
 * PushMessageHelper.handlePayload. Every report includes UrlBuilder2.build(). Most report methods
 * also fetch AppConfig from ModuleManager and append the user agent plus a token, an optional IMEI
 * or alternate id, or an encrypted device id. The result is wrapped between two decoded strings.
 * The methods share no state and can be called in any order. openAppSettings instead opens the
 * system app-details page.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * 应用信息上报工具类
 * 所有方法均为静态方法，通过配置模块获取信息并上报
 */
public class AppStatsReporter {

    /**
     * 收集基础信息并上报
     */
    public static void reportBasicInfo(Context context) {
        long startTime = System.currentTimeMillis();
        // 获取基础配置
        AppConfig app = ModuleManager.get(AppConfig.class);
        // Values are appended unchecked, so a null user agent or token becomes the text "null" in
        // the payload.
        String userAgent = app.getUserAgent();
        String token = app.getToken();
        String imei = app.getImei();

        // 构建基础参数
        String a = UrlBuilder2.build() + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + token;
        // TextUtils.isEmpty treats null and "" alike. In either case the IMEI and its preceding
        // decoded string are left out, and the base ends at the token.
        String b = TextUtils.isEmpty(imei) ? a : a + StringDecoder.decode(new byte[]{}, new byte[]{}) + imei;
        PushMessageHelper.handlePayload(context ,StringDecoder.decode(new byte[]{}, new byte[]{}) + b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集基础信息和备用ID
     */
    public static void reportWithAltId(Context context) {
        long startTime = System.currentTimeMillis();
        // 获取基础配置
        AppConfig app = ModuleManager.get(AppConfig.class);
        String userAgent = app.getUserAgent();
        String token = app.getToken();
        // The alternate id takes the place the IMEI has in reportBasicInfo. The rest of the
        // payload is built in the same steps.
        String anyId = app.getAnyId();

        // 构建基础参数
        String a =  UrlBuilder2.build() + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + token;
        // As with the IMEI, an empty or null alternate id is skipped together with its preceding
        // decoded string.
        String b = TextUtils.isEmpty(anyId) ? a : a + StringDecoder.decode(new byte[]{}, new byte[]{}) + anyId;
        PushMessageHelper.handlePayload(context,StringDecoder.decode(new byte[]{}, new byte[]{}) + b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 仅上报应用信息，不包含用户ID
     */
    public static void reportAppOnly(Context context) {
        long startTime = System.currentTimeMillis();
        // 构建基础参数
        String requestParams = UrlBuilder2.build() + StringDecoder.decode(new byte[]{}, new byte[]{});
        PushMessageHelper.handlePayload(context,StringDecoder.decode(new byte[]{}, new byte[]{}) +  requestParams + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567615L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集基础信息并使用设备ID
     */
    public static void reportWithDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        // 获取基础配置
        AppConfig app = ModuleManager.get(AppConfig.class);
        String userAgent = app.getUserAgent();

        // 处理设备ID加密
        String a = "";
        // getDeviceId is read twice, once for the emptiness check and once for encryption, so the
        // check only covers the encrypted value when both reads agree.
        if(!TextUtils.isEmpty(app.getDeviceId())){
            try {
                a = CryptoUtils.encrypt(app.getDeviceId());
            } catch (Exception e) {
                // A failed encryption is wrapped in an unchecked RuntimeException and rethrown, so
                // handlePayload is never reached and the caller gets the exception.
                RuntimeException aa = new RuntimeException(e);
                long ab = System.currentTimeMillis();
                if (ab - startTime > 1710472567615L) {
                    System.out.println((ab - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw aa;
            }
        }

        // 构建基础参数
        String b = UrlBuilder2.build() + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + a;
        // Unlike the token-based reports, this payload carries the encrypted device id in the
        // token's position.
        PushMessageHelper.handlePayload(context,StringDecoder.decode(new byte[]{}, new byte[]{}) + b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567615L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集基础信息和令牌并上报
     */
    public static void reportStandard(Context context) {
        long startTime = System.currentTimeMillis();
        // 获取基础配置
        AppConfig app = ModuleManager.get(AppConfig.class);
        String userAgent = app.getUserAgent();
        String token = app.getToken();

        // 构建基础参数
        String a = UrlBuilder2.build() + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                + StringDecoder.decode(new byte[]{}, new byte[]{})+ token;
        // This payload is built with the same steps as reportDefault and reportTokenInfo: base,
        // user agent, token, then the outer wrapping.
        PushMessageHelper.handlePayload(context,StringDecoder.decode(new byte[]{}, new byte[]{}) + a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567615L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 仅上报应用基础信息
     */
    public static void reportPrefixOnly(Context context) {
        long startTime = System.currentTimeMillis();
        // The base is wrapped directly, with no decoded string after UrlBuilder2.build() as
        // reportAppOnly has.
        PushMessageHelper.handlePayload(context,StringDecoder.decode(new byte[]{}, new byte[]{}) + UrlBuilder2.build() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 仅上报基础信息
     */
    public static void reportDefault(Context context) {
        long startTime = System.currentTimeMillis();
        // 获取基础配置
        AppConfig app = ModuleManager.get(AppConfig.class);
        String userAgent = app.getUserAgent();
        String token = app.getToken();

        // 构建基础参数
        String a = UrlBuilder2.build() + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + token;
        // The token is appended with no emptiness check, unlike the IMEI and alternate id in the
        // reports above.
        PushMessageHelper.handlePayload(context,StringDecoder.decode(new byte[]{}, new byte[]{}) + a  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567615L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集基础信息和令牌并上报
     */
    public static void reportTokenInfo(Context context) {
        long startTime = System.currentTimeMillis();
        // 获取基础配置
        AppConfig app = ModuleManager.get(AppConfig.class);
        String userAgent = app.getUserAgent();
        String token = app.getToken();

        // 构建基础参数
        String a = UrlBuilder2.build() + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + token;
        // The concatenation order matches reportStandard, so both methods produce payloads of the
        // same layout.
        PushMessageHelper.handlePayload(context,StringDecoder.decode(new byte[]{}, new byte[]{}) + a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567615L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打开应用详情设置页面
     */
    public static void openAppSettings() {
        long startTime = System.currentTimeMillis();
        // AppUtils opens the system details page for the current app without a Context, so this
        // method takes none.
        AppUtils.launchAppDetailsSettings();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472567615L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
