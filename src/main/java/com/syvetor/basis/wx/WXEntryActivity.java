/*
 * Receives what the WeChat SDK sends to the app: on create and on every new intent, the SDK API
 * parses the intent and calls back onReq or onResp. A response goes to the WechatEventHandler
 * module when one is registered. The activity finishes after either callback and whenever the
 * intent is not handled.
 */
package com.syvetor.basis.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppContext;
import unnamed.ModuleManager;
import unnamed.WechatEventHandler;

/** Activity WeChat answers to (login, share): hands the answer to the app's WeChat handler and closes. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the app id held by AppContext; the true argument asks the SDK to check the
        // calling app's signature.
        api = WXAPIFactory.createWXAPI(this, AppContext.getInstance().getWxAppId(), true);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent when the running activity is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WechatEventHandler handler = ModuleManager.get(WechatEventHandler.class);
        if (handler != null) {
            handler.onWxResponse(com.talratra.guang.pack.activity.WXEntryActivity.tempFrom, resp);
        }
        finish();
    }
}
