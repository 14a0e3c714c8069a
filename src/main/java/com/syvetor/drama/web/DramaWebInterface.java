/*
 * A bridge object for a DWebView whose methods are callable from the page's JavaScript. onCreate
 * stores the web view and a touch-area container, and the other bridge methods read them. Query
 * methods answer through a CompletionHandler with fastjson-serialized results; list results are
 * trimmed to a page size that defaults to 10. Other methods reply nothing and instead post
 * EventBus events, change the navigation bar colour, or pass disabled touch areas to the
 * container, doing UI work on the main thread.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.AbstractTouchAreaHandler;
import unnamed.DramaHistoryCallback;
import unnamed.DramaListCallback;
import unnamed.DramaListCallbackAdapter;
import unnamed.FloatWindowActionEvent;
import unnamed.FloatWindowPlayPageEvent;
import unnamed.FloatWindowStateEvent;
import unnamed.MessageEvent;
import unnamed.PagedResult;
import unnamed.StringDecoder;
import unnamed.TouchAreaListener;
import unnamed.WebInjectable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements WebInjectable {
    /**
     * Stays null until onCreate; until then controlMainTabMask returns early.
     */
    private DWebView dWebView;
    /**
     * Used only when it is an AbstractTouchAreaHandler.
     */
    private TouchAreaListener injectJSContainer;

    @JavascriptInterface
    public void isMemberUser(JSONObject arguments, final CompletionHandler completionHandler) {
        DataCenter.Companion.getDataCenterHolder().checkMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(final Boolean aBoolean) {
                completionHandler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject arguments, final CompletionHandler completionHandler) {
        DataCenter.Companion.getDataCenterHolder().refreshUserState(
                new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(final Boolean aBoolean) {
                        completionHandler.complete(JSON.toJSONString(aBoolean));
                        return null;
                    }
                }
        );
    }

    @JavascriptInterface
    public void controlMainTabMask(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        if (dWebView == null) {
            return;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});

        String info = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        // Bridge calls may arrive off the main thread, and WebView methods such as getOriginalUrl
        // must run on the UI thread.
        ThreadUtils.runOnUiThread(() -> {
            // The page URL travels with each MessageEvent as its tag.
            final String tag = dWebView.getOriginalUrl();
            final String openType = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            final String pageTag = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // When the keys are missing, the delay defaults to 0 ms and the duration to 250 ms.
            final long delay = jsonObject.optLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            final long duration = jsonObject.optLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 250);
            // With the mask enabled, openType picks a MessageEvent flagged true or false.
            // Otherwise it picks a black or white navigation bar. Any other openType does nothing.
            if (ComponentManager.Companion.getInstance().getDramaProvider().isMainTabMaskEnabled()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(openType)) {
                        MessageEvent messageEvent = new MessageEvent(true, pageTag, duration, tag);
                        EventBus.getDefault().post(messageEvent);
                    } else if (StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(openType)) {
                        MessageEvent messageEvent = new MessageEvent(false, pageTag, duration, tag);
                        EventBus.getDefault().post(messageEvent);
                    }
                }, delay);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // The top activity is looked up after the delay, not when the call arrived.
                    Activity currentActivity = ActivityUtils.getTopActivity();
                    if (StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(openType)) {
                        BarUtils.setNavBarColor(currentActivity, ContextCompat.getColor(currentActivity, com.syvetor.drama.R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(openType)) {
                        BarUtils.setNavBarColor(currentActivity, ContextCompat.getColor(currentActivity, com.syvetor.drama.R.color.color_ffffff));
                    }
                }, delay);
            }
        });
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        StringDecoder.decode(new byte[]{},
                new byte[]{});

        String info = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        List<DisableTouchAreaBean> areas = JSON.parseArray(jsonObject.optString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{})), DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(() -> {
                // For any other container type, the parsed areas are dropped.
                if (injectJSContainer instanceof AbstractTouchAreaHandler) {
                    ((AbstractTouchAreaHandler)injectJSContainer).applyDisableTouchAreas(areas);
                }
        });
    }

    @JavascriptInterface
    public void dramaHistory(JSONObject jsonObject, final CompletionHandler completionHandler) {
        final int pageSize = jsonObject.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean requestAll = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        DataCenter.Companion.getDataCenterHolder().requestDramaListHistory(requestAll ? Long.MAX_VALUE : 30 * 1000,
                new DramaHistoryCallback(pageSize, completionHandler));
    }

    /**
     * Trims the list to the page size: 25 items with pageSize 10 send the first 10, while 7 items
     * are sent whole. It always returns null as the Unit result.
     */
    public static Unit handleDramaHistory(int pageSize, CompletionHandler completionHandler, List dramaHistory) {
        if (dramaHistory.size() > pageSize) {
            List realResult = dramaHistory.subList(0, pageSize);
            completionHandler.complete(JSON.toJSONString(realResult));
        } else {
            completionHandler.complete(JSON.toJSONString(dramaHistory));
        }
        return null;
    }

    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject jsonObject, final CompletionHandler completionHandler) {
        final int pageSize = jsonObject.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean requestAll = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        DataCenter.Companion.getDataCenterHolder().requestAllDramaListByHeatType(requestAll ? Long.MAX_VALUE : 30 * 1000,
                new DramaListCallbackAdapter(pageSize, completionHandler));
    }

    /**
     * Trims each page's items in place, changing the PagedResult objects themselves. Pages of 15
     * and 4 items with pageSize 10 become 10 and 4. The list of pages itself is never shortened.
     */
    public static Unit handleAllDramaListByHeatType(int pageSize, CompletionHandler completionHandler, List<PagedResult> dramaHistory) {
        for (PagedResult pageResult : dramaHistory) {
            if (pageResult.items.size() > pageSize) {
                List realResult = pageResult.items.subList(0, pageSize);
                pageResult.items = realResult;
            }
        }
        completionHandler.complete(JSON.toJSONString(dramaHistory));
        return null;
    }

    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject jsonObject, final CompletionHandler completionHandler) {
        final int pageSize = jsonObject.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean requestAll = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        DataCenter.Companion.getDataCenterHolder().requestAllDramaListByFirstHeatType(requestAll ? Long.MAX_VALUE : 30 * 1000,
                new DramaListCallback(pageSize, completionHandler));
    }

    /**
     * Trims pages the same way as handleAllDramaListByHeatType, mutating each PagedResult before
     * serializing the whole list.
     */
    public static Unit handleAllDramaListByFirstHeatType(int pageSize, CompletionHandler completionHandler, List<PagedResult> dramaHistory) {
        for (PagedResult pageResult : dramaHistory) {
            if (pageResult.items.size() > pageSize) {
                List realResult = pageResult.items.subList(0, pageSize);
                pageResult.items = realResult;
            }
        }
        completionHandler.complete(JSON.toJSONString(dramaHistory));
        return null;
    }

    @JavascriptInterface
    public void floatWindowStateChange(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        StringDecoder.decode(new byte[]{},
                new byte[]{});

        String info = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        final String openType = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(openType)) {
            DramaCommonWebView.Companion.getFloatWindow().setTag(openType);
            // The checks are separate ifs, not else-if, so every branch whose value matches runs.
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(openType) ||
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(openType)) {
                EventBus.getDefault().post(new FloatWindowStateEvent());
            }
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(openType)) {
                EventBus.getDefault().post(new FloatWindowActionEvent());
            }
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(openType)) {
                EventBus.getDefault().post(new FloatWindowPlayPageEvent());
                // Along with the event, the float window's placement is set to the play activity's
                // simple class name.
                DramaCommonWebView.Companion.getFloatWindow().setPlacement(DramaPlayActivity.class.getSimpleName());
            }
        }
    }

    @Override
    public void onCreate(DWebView dWebView, TouchAreaListener container) {
        this.dWebView = dWebView;
        this.injectJSContainer = container;
    }

    @Override
    public void onDestroy(DWebView dWebView) {
        ;
    }
}
