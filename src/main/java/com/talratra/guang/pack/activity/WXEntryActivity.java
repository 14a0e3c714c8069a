/*
 * Hands the launching intent to a WeChat API instance, with this activity as the event handler.
 * Requests coming from WeChat are closed without action. Each response is passed, together with
 * the static tempFrom value, to the WechatEventHandler that ModuleManager returns, and then the
 * activity closes. tempFrom is read only when the response arrives, so whatever value it holds at
 * that moment is the one passed on.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ModuleManager;
import unnamed.WechatEventHandler;

/** Receives WeChat's answers (pay, sign-in, share) and passes them to the WeChat handler. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** What the pending WeChat request was for. */
    public static int tempFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, null, false);
        // When the WeChat API does not handle the intent, neither callback runs, so closing here
        // keeps an empty screen from staying open.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        ModuleManager.get(WechatEventHandler.class).onWxResponse(tempFrom, resp);
        finish();
    }
}
