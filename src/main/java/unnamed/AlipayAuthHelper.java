/*
 * Runs the Alipay account authorization flow and reports the outcome through an
 * AlipayAuthListener. authenticate asks ApiRequester for a plain JSON response and takes a Base64
 * string from a nested object. It decrypts that string with DataCipher into UTF-8 auth info and
 * passes it to the Alipay SDK's AuthTask.authV2. The returned map is wrapped in PayloadInfo, whose
 * status and tag choose the success, cancel or error callback. The three notify helpers let every
 * path accept a null listener.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {
    private static final String RESERVED_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Compared with PayloadInfo.getName() in authenticate. Only when it matches and SUCCESS_STATUS
     * also matches getTag() can onSuccess be reached.
     */
    private static final String SUCCESS_CODE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * This status leads to onCancel, and it is checked only after the success pair fails to match.
     */
    private static final String CANCEL_CODE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String FAILURE_CODE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String SPARE_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String SUCCESS_STATUS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Consulted only when the status matches none of the three codes; it chooses between two error
     * messages.
     */
    private static final String ERROR_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 通知授权成功
     */
    private static void notifySuccess(AlipayAuthListener callback, AlipayAuthBean authBean) {
        // A null listener is allowed, and the outcome is then dropped without notice.
        if (callback != null) {
            callback.onSuccess(authBean);
        }
    }

    /**
     * 通知授权错误
     */
    private static void notifyError(AlipayAuthListener callback, String s) {
        if (callback != null) {
            callback.onError(s);
        }
    }

    /**
     * 通知用户取消了授权
     */
    private static void notifyCancel(AlipayAuthListener callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * authV2 is called synchronously inside the response handler and its map is used at once, so
     * every callback fires on whatever thread ApiRequester uses to deliver that handler.
     */
    public static void authenticate(Activity activity, AlipayAuthListener callback) {
        try {
            ApiRequester.getInstance().requestPlain(jsonObject -> {
                JSONObject payloadJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // A response without the nested payload object ends the flow with an error before
                // any decryption happens.
                if (payloadJson == null) {
                    // 通知错误
                    notifyError(callback,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                String encryptedData = payloadJson.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                payloadJson.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // optString returns an empty string for an absent key, so both a missing value and
                // an empty value fail here.
                if (TextUtils.isEmpty(encryptedData)) {
                    notifyError(callback,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                // The payload is Base64 text of ciphertext. It is decoded to bytes, decrypted,
                // then read as UTF-8 to give the string passed to authV2.
                byte[] decryptedBytes = DataCipher.decrypt(Base64.decode(encryptedData, Base64.DEFAULT));
                String orderInfo = new String(decryptedBytes, StandardCharsets.UTF_8);
                // 获取授权相关信息
                Map<String, String> result = new AuthTask(activity).authV2(orderInfo, true);
                // PayloadInfo wraps the SDK result map; getName is treated as the result status
                // and getTag as a second status that must also match.
                PayloadInfo alipayResult = new PayloadInfo(result, true);
                String resultStatus = alipayResult.getName();
                if (TextUtils.equals(resultStatus, SUCCESS_CODE) && TextUtils.equals(alipayResult.getTag(), SUCCESS_STATUS)) {
                    // Even with a success status, both values must be non-empty before an
                    // AlipayAuthBean is built; otherwise the success is reported as an error.
                    if (!TextUtils.isEmpty(alipayResult.getUrl()) && !TextUtils.isEmpty(alipayResult.getDeepLink())) {
                        AlipayAuthBean authBean = new AlipayAuthBean(alipayResult.getUrl(), alipayResult.getDeepLink());
                        notifySuccess(callback, authBean);
                    } else {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        notifyError(callback,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, CANCEL_CODE)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, FAILURE_CODE)) {
                    notifyError(callback,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (TextUtils.equals(alipayResult.getTag(), ERROR_TAG)) {
                        notifyError(callback,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        notifyError(callback,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, error -> {
                // Request failures pass the throwable's message straight to onError, and that
                // message may be null.
                notifyError(callback, error.getMessage());
            });
        } catch (Exception e) {
            // 通知错误
            e.printStackTrace();
            // Covers exceptions thrown by the requestPlain call itself and reports a fixed error
            // message after printing the stack trace.
            notifyError(callback,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
