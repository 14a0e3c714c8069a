/*
 * Handles WeChat app payments: startPay checks the installed app's API level, stores the caller's
 * callback in PayManager and sends a PayReq built from PayRequest. parsePayResult maps a response
 * to a code and message. postPayEvent broadcasts that pair on the default EventBus. The callback
 * is cleared after a failure is reported.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WechatPayUtils {
  /**
   * 解析微信支付结果
   *
   * @param resp 微信支付响应
   * @return code & msg
   */
  public static Pair<Integer, String> parsePayResult(BaseResp resp) {
    // Defaults (code 3 and this message) stay in place when the response is not a pay command.
    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Codes used: 0 success, 1 cancel, 2 failure, 3 any other or unknown outcome.
    int wxPayResult = 3;
    if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
      switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
          // 支付成功
          msg = StringDecoder.decode(new byte[]{}, new byte[]{});
          wxPayResult = 0;
          break;

        case BaseResp.ErrCode.ERR_COMM:
          // 支付失败
          msg = StringDecoder.decode(new byte[]{}, new byte[]{});
          wxPayResult = 2;
          break;

        case BaseResp.ErrCode.ERR_USER_CANCEL:
          // 支付取消
          msg = StringDecoder.decode(new byte[]{}, new byte[]{});
          wxPayResult = 1;
          break;

        // Other error codes keep code 3 and use the SDK's errStr, or a decoded fallback when it is
        // null or empty.
        default:
          msg = TextUtils.isEmpty(resp.errStr)
              ? StringDecoder.decode(new byte[]{}, new byte[]{})
              : resp.errStr;
          break;
      }
    }
    return Pair.create(wxPayResult, msg);
  }

  /**
   * 微信支付结果通知
   *
   * @param code 结果码
   * @param msg  描述
   */
  public static void postPayEvent(int code, String msg) {
    // Subscribers receive a PayEvent carrying the code and message.
    PayEvent event = new PayEvent();
    event.code = code;
    event.message = msg;
    EventBus.getDefault().post(event);
  }

  /**
   * 微信支付
   *
   * @param context  上下文
   * @param payReq   付款请求
   * @param callback 回调
   */
  public static void startPay(Activity context, PayRequest payReq, ResultCallback callback) {
    // The API object is registered under the request's appId.
    IWXAPI api = WXAPIFactory.createWXAPI(context, payReq.appId, false);

    if (api.getWXAppSupportAPI() >= 570425345) {  //判断是否支持app支付
      PayManager.getInstance().setCallback(callback);

      PayReq req = new PayReq();
      req.appId = payReq.appId;
      req.partnerId = payReq.partnerId;
      req.prepayId = payReq.prepayId;
      req.packageValue = payReq.packageValue;
      req.nonceStr = payReq.nonceStr;
      req.timeStamp = payReq.timeStamp;
      req.sign = payReq.sign;
      // sendReq returning false means the request never reached the app, so failure code 3 is
      // reported at once through the callback held by PayManager.
      if (!api.sendReq(req)) {
        PayManager.getInstance().getCallback().onResult(
            Pair.create(3
                , StringDecoder.decode(new byte[]{}, new byte[]{})));
        PayManager.getInstance().setCallback(null);
      }
    } else {
      PayManager.getInstance().getCallback().onResult(
          Pair.create(3
              , StringDecoder.decode(new byte[]{}, new byte[]{})));
      PayManager.getInstance().setCallback(null);

      ToastUtils2.showShortToast(context
          , StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
