/*
 * Bridges UMShareAPI authorization calls for the WEIXIN platform to a LoginListener2. Each method
 * builds an anonymous UMAuthListener that forwards completion, error and cancel to the listener,
 * and passes it to the SDK. When the listener is null, every callback does nothing.
 * removeAuthorization deletes the stored authorization and reports success with a null result.
 * fetchUserInfo requests the platform profile and copies entries from its map into a LoginResult.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatAuthHelper {

    /**
     * 移除授权
     * @param activity
     * @param listener
     */
    public static void removeAuthorization(final Activity activity, final LoginListener2 listener) {
        UMAuthListener umAuthListener = new UMAuthListener() {
            // Start is ignored; only completion, error and cancel reach the listener.
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (listener != null) {
                    // The SDK's map is not used; success is reported with a null result.
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (listener != null) {
                    // The platform, error code and throwable are dropped; the listener gets only a
                    // fixed decoded message.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        };

        // Results come back only through umAuthListener; this method returns nothing itself.
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.deleteOauth(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }


    /**
     * 审请授权
     * @param activity
     * @param listener
     */
    public static void fetchUserInfo(final Activity activity, final LoginListener2 listener) {

        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (listener != null) {
                    // Each field is read with a key produced by StringDecoder.decode; a key absent
                    // from the map leaves that field null.
                    LoginResult result = new LoginResult();

                    result.openId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.unionId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.nickname = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.headImgUrl = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.sex = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.city = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.province = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.country = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.language = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.privilege = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.accessToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The whole profile, including accessToken, is delivered in a single onSuccess
                    // call.
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (listener != null) {
                    // The message joins decoded text, the SDK error code and the throwable's
                    // message, with an empty string in its place when the throwable is null.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        };

        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        // getPlatformInfo supplies the profile map that onComplete reads into the result.
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

}
