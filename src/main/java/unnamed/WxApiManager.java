/*
 * Drives login and payment through the WeChat OpenSDK and routes their results to registered
 * callbacks. Login starts in sendWxResponse, which files the callback by source and reuses a
 * logged-in user when one exists. It reports an error profile when the package check fails and
 * otherwise sends an auth request. Login results of every kind funnel through onWxShareResponse to
 * the dispatcher's listener for their source. Payment starts in launchWxPay, which keeps one
 * pending PayListener that onWxResponse answers and clears; other SDK responses go to the
 * dispatcher.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信登录与支付处理
 */
public class WxApiManager extends BaseApplicationProvider implements WechatEventHandler {

    /**
     * Login and pay callbacks live in separate lists chosen by tempFrom in sendWxResponse. These
     * same list objects are handed to the dispatcher's constructor, which is why both must be
     * declared before it; a field initializer cannot refer to a later field.
     */
    private final List<WxLoginCallback> loginCallbacks = new ArrayList<>();
    private final List<WxLoginCallback> payCallbacks = new ArrayList<>();
    /**
     * Delegate holder whose target onWxShareRequest replaces; the dispatcher receives this
     * instance at construction.
     */
    private ForwardingListener listeners = new ForwardingListener();
    private final ListenerHolder2 dispatcher = new ListenerHolder2(loginCallbacks, payCallbacks, listeners);
    /**
     * The single pending pay listener. It is set just before a pay request is sent and cleared
     * after its answer or a failed send. It is overwritten if a second payment starts before the
     * first is answered.
     */
    private PayListener payCallback;

    /**
     * Maps 1 to 1 and every other value to 2; for example, 0 gives 2 and 7 gives 2.
     */
    public static int toBizType(int type) {
        long startTime = System.currentTimeMillis();
        try {
            return type == 1 ? 1 : 2;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Turns a stored user into an active level 0 Profile and reports it through onWxShareResponse,
     * so a logged-in user reaches callbacks the same way a fresh result does. Fields are copied
     * under different names: sex to version, head image URL to location, getWeixinName to kind,
     * access token to label, union id to category and open id to owner.
     */
    private void reportUserLogin(int tempFrom, UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        try {
            Profile profile = new Profile();
            profile.setLevel(0);
            Profile.Detail detail = new Profile.Detail();
            detail.setVersion(userInfo.getSex());
            detail.setLocation(userInfo.getHeadImgUrl());
            detail.setKind(userInfo.getWeixinName());
            profile.setDetail(detail);
            profile.setLabel(userInfo.getAccessToken());
            profile.setCategory(userInfo.getWeixinUnionId());
            profile.setOwner(userInfo.getWeixinOpenId());
            profile.setActive(true);
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onWxShareResponse(tempFrom, profile);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A pay response is handled here only when a PayListener is pending. Every other response,
     * including a pay response with nothing pending, goes to the dispatcher's listener for
     * tempFrom.
     */
    @Override
    public void onWxResponse(int tempFrom, BaseResp baseResp) {
        long startTime = System.currentTimeMillis();
        try {
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payCallback != null) {
                String info = StringDecoder.decode(new byte[]{}, new byte[]{});
                int code;
                // User cancel maps to 1, communication error to 2 and success to 0. Any other code
                // maps to 3 and carries errStr when it is non-null and non-empty, else a default
                // text.
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        info = StringDecoder.decode(new byte[]{}, new byte[]{});
                        code = 1;
                        break;
                    case BaseResp.ErrCode.ERR_COMM:
                        info = StringDecoder.decode(new byte[]{}, new byte[]{});
                        code = 2;
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        code = 0;
                        break;
                    default:
                        code = 3;
                        info = baseResp.errStr != null && !"".equals(baseResp.errStr) ? baseResp.errStr : StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (code == 0) {
                    payCallback.onSuccess();
                } else {
                    payCallback.onFailure(code, info);
                }
                // Cleared so the same listener is not answered twice; a later pay response then
                // takes the dispatcher branch.
                payCallback = null;
            } else {
                dispatcher.getListener(tempFrom).onResp(baseResp);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Swaps only the delegate inside the shared ForwardingListener; the dispatcher keeps the same
     * holder instance.
     */
    @Override
    public void onWxShareRequest(WxLoginCallback listener) {
        long startTime = System.currentTimeMillis();
        try {
            listeners.setDelegate(listener);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The callback is filed before any branch, so it stays registered even on the early returns. A
     * tempFrom of 1 selects the pay list; any other value selects the login list.
     */
    @Override
    public void sendWxResponse(Context context, int tempFrom, WxLoginCallback callback) {
        long startTime = System.currentTimeMillis();
        try {
            if (tempFrom == 1) {
                payCallbacks.add(callback);
            } else {
                loginCallbacks.add(callback);
            }
            UserService userService = ModuleManager.get(UserService.class);
            // A logged-in user with non-null info short-circuits the flow: no auth request is
            // sent, and a profile built from stored data is reported instead. Null info falls
            // through to the SDK path.
            if (userService.isLoggedIn()) {
                UserInfo userInfo = userService.getUserInfo();
                if (userInfo != null) {
                    reportUserLogin(tempFrom, userInfo);
                    return;
                }
            }
            // When the package check fails, a level -1 profile with an error name is reported and
            // no request is sent.
            if (!AppUtils3.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Profile profile = new Profile();
                profile.setLevel(-1);
                profile.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logWarn(null, profile.getName());
                onWxShareResponse(tempFrom, profile);
                return;
            }
            // The third argument, true, turns on signature checking for this API object.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, AppContext.getInstance().getWxAppId(), true);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
            req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
            iwxapi.sendReq(req);
            // Stored in a static field after sending, so overlapping login requests share one slot
            // and the last one wins.
            WXEntryActivity.tempFrom = tempFrom;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onWxShareResponse(int kind, Profile result) {
        long startTime = System.currentTimeMillis();
        try {
            // A null result is replaced with a level -1 profile so the listener always receives a
            // non-null value.
            if (result == null) {
                result = new Profile();
                result.setLevel(-1);
                result.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            dispatcher.getListener(kind).onLoginResult(result);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void launchWxPay(Context context, String params, PayListener listener) {
        long startTime = System.currentTimeMillis();
        try {
            // The JSON is parsed before the package check, so parsing happens even when the
            // payment is then refused.
            AppWXPayBean wxPayInfo = JSON.parseObject(params, AppWXPayBean.class);
            // A failed package check answers failure code 2 straight away, without storing the
            // listener.
            if (!AppUtils3.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                listener.onFailure(2,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wxPayInfo.appid, false);
            // Only clients reporting an API level at or above this constant are sent the request;
            // lower levels get failure code 2.
            if (iwxapi.getWXAppSupportAPI() >= 570425345) {
                // Stored before sendReq so that a response arriving through onWxResponse finds it.
                payCallback = listener;
                PayReq payRequest = new PayReq();
                payRequest.appId = wxPayInfo.appid;
                payRequest.partnerId = wxPayInfo.partnerId;
                payRequest.prepayId = wxPayInfo.prepayId;
                payRequest.packageValue = wxPayInfo.replacePackage;
                payRequest.nonceStr = wxPayInfo.nonceStr;
                payRequest.timeStamp = wxPayInfo.timestamp;
                payRequest.sign = wxPayInfo.sign;
                // When sendReq returns false, the listener gets failure code 3 at once and the
                // slot is cleared, so onWxResponse will not answer it later.
                if (!iwxapi.sendReq(payRequest)) {
                    payCallback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    payCallback = null;
                }
            } else {
                listener.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
