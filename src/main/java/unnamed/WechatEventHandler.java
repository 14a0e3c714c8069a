/*
 * Declares callbacks for WeChat open SDK traffic on top of ApplicationHolder: SDK responses with a
 * code, share results and requests, sending responses and launching payment.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WechatEventHandler extends ApplicationHolder {

    void onWxResponse(int code, BaseResp resp);

    void onWxShareResponse(int code, Profile resp);

    void onWxShareRequest(WxLoginCallback callback);

    void sendWxResponse(Context activity, int type, WxLoginCallback webResp);

    void launchWxPay(Context activity, String webResp, PayListener h2PayResp);
}
