/*
 * Shows one piece of content named by a content id in the launching intent, along with a title and
 * a session id. On create and on each new intent the extras are read and the title is set. If a
 * content id is present, a ContentNetworkController then fetches a ContentConfig for it, and the
 * config's type and platform pick which fragment replaces the content container. The loading and
 * error views are toggled first by the network callbacks and then by the fragment, through the
 * StateListener2 methods implemented here. The error view's refresh button retries the request.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.ContentLoaderFactory;
import unnamed.ContentOptions;
import unnamed.LoadingListener2;
import unnamed.SceneModuleRegistry;
import unnamed.StateListener2;
import unnamed.StringDecoder;
import unnamed.Logger4;
import unnamed.ViewUtils2;
import unnamed.Callbacks;

/**
 * ContentActivity
 */
public class ContentActivity extends BaseActivity implements StateListener2 {

    /**
     * The title, content id and session id are read from intent extras by parseData. Each may be
     * null when its extra is missing, and all three are overwritten when a new non-null intent
     * arrives.
     */
    private String mTitle;
    private String mContentId;
    private String mSessionId;

    /**
     * These views are bound in initView and are null until setContentView and initView have run in
     * onCreate, so nothing that touches them may run earlier.
     */
    private CommonActionBar mActionBar;
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long timeMillis = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // initData must run before initSetup, because initSetup calls reset, which reads the
        // fields parsed here. setContentView must precede initView so that findViewById can find
        // the views.
        initData();
        setContentView(R.layout.content_sdk_activity_content);
        initView();
        initSetup();
        if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The activity is reused here, and getIntent() keeps returning the old intent unless setIntent
     * is called, so the extras are parsed straight from the argument. If the new intent lacks a
     * title, the old title stays on screen. If it lacks a content id, no load starts and the old
     * fragment stays.
     */
    @Override
    public void onNewIntent(Intent intent) {
        long timeMillis = System.currentTimeMillis();
        super.onNewIntent(intent);
        // 重置数据
        parseData(intent);
        // 重新设置和加载数据
        reset();
        if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void finish() {
        long timeMillis = System.currentTimeMillis();
        super.finish();
        if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 数据初始化
     */
    private void initData() {
        long timeMillis = System.currentTimeMillis();
        parseData(getIntent());
        if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 解析intent中的数据
     * @param intent
     */
    private void parseData(Intent intent) {
        long timeMillis = System.currentTimeMillis();
        // A null intent leaves all three fields with their previous values.
        if (null == intent) {
            if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // getStringExtra returns null for an absent key, so each field may end up null.
        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化视图
     */
    private void initView() {
        long timeMillis = System.currentTimeMillis();
        mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
        if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化逻辑
     */
    private void initSetup() {
        long timeMillis = System.currentTimeMillis();
        // The back button finishes the activity, and the Sensors Data helper records the click
        // after finish() has been requested.
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long timeMillis = System.currentTimeMillis();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if ((System.currentTimeMillis() - timeMillis) > 1710472567706L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Refresh retries with the current content id and session id. It calls loadDataFromNetwork
        // directly, without the non-empty check that reset applies.
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long timeMillis = System.currentTimeMillis();
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if ((System.currentTimeMillis() - timeMillis) > 1710472567706L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // reset runs after both listeners are attached, so the refresh button already works if the
        // first load fails.
        reset();
        if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 重新设置内容
     */
    private void reset() {
        long timeMillis = System.currentTimeMillis();
        // An empty or null title leaves the action bar's current title unchanged.
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }
        // Without a content id no request is made, and the loading and error views keep whatever
        // visibility they already had.
        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 从网络中加载数据
     */
    private void loadDataFromNetwork() {
        long timeMillis = System.currentTimeMillis();
        // The error view is hidden and the loading view shown before the request, so a retry from
        // the error view switches back to loading.
        ViewUtils2.hide(mLayoutError);
        ViewUtils2.show(mLayoutLoading);

        // A new controller is created for every load, including each retry, and it carries the
        // current session id.
        ContentNetworkController controller = new ContentNetworkController(this);
        // 设置SessionId
        controller.setSessionId(mSessionId);
        // 根据ContentId获取配置
        controller.getContentConfig(mContentId)
            .setSuccessListener(new Callbacks.SuccessCallback<ContentConfig>() {
                @Override
                public void onSuccess(ContentConfig data) {
                    long timeMillis = System.currentTimeMillis();
                    // A successful response with no config is handled like a failure: loading is
                    // replaced by the error view.
                    if (null == data) {
                        ViewUtils2.hide(mLayoutLoading);
                        ViewUtils2.show(mLayoutError);
                        if ((System.currentTimeMillis() - timeMillis) > 1710472567706L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    // 处理sessionId
                    data.setSessionId(mSessionId);
                    showContent(data);
                    if ((System.currentTimeMillis() - timeMillis) > 1710472567706L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            })
            .setErrorListener(new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long timeMillis = System.currentTimeMillis();
                    // On a network error the loading view gives way to the error view, whose
                    // refresh button calls this method again.
                    ViewUtils2.hide(mLayoutLoading);
                    ViewUtils2.show(mLayoutError);
                    Logger4.logThrowable(error);
                    if ((System.currentTimeMillis() - timeMillis) > 1710472567706L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).requestData();
        if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 显示内容
     * @param config ContentConfig
     */
    private void showContent(ContentConfig config) {
        long timeMillis = System.currentTimeMillis();
        // The null handling here matches the success callback, hiding loading and showing the
        // error view.
        if (null == config) {
            ViewUtils2.hide(mLayoutLoading);
            ViewUtils2.show(mLayoutError);
            if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Type and platform choose the fragment, while posId is used only on the hot-search path
        // to build the ContentOptions.
        String type = config.type;
        String platform = config.platform;
        String posId = config.contentPosId;
        // The constant's string is on the left of equals, so a null type does not throw and simply
        // falls through to the final else.
        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // The whole config reaches the fragment as a serialized argument. This activity is
                // registered as the fragment's StateListener2, so the fragment can end the loading
                // view through changeLoading or changeError.
                ContentBaiduInfoFragment f = new ContentBaiduInfoFragment();
                Bundle args = new Bundle();
                args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                f.setArguments(args);
                f.setLoading(this);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.content_sdk_content_layout_content, f);
                // commitAllowingStateLoss lets the replacement go through even after the
                // activity's state has been saved, for example when the response arrives in the
                // background. In that case the transaction is not part of the saved state.
                ft.commitAllowingStateLoss();
            } else {
                // An info config from an unsupported platform only logs the type, so the loading
                // view stays visible.
                Logger4.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentOptions options = ContentOptions.newBuilder(posId)
                    .build();
                // The fragment comes from whichever ContentLoaderFactory module is registered,
                // built with this activity, the options and the config.
                Fragment f = SceneModuleRegistry.getModule(ContentLoaderFactory.class)
                    .createLoader(this, options, config).getFragment(String.valueOf(1090));
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.content_sdk_content_layout_content, f);
                ft.commitAllowingStateLoss();
                // A fragment that accepts a StateListener2 decides when loading ends. For any
                // other fragment nothing else would hide the loading view, so it is hidden here.
                if (f instanceof LoadingListener2) {
                    ((LoadingListener2) f).setLoading(this);
                } else {
                    ViewUtils2.hide(mLayoutLoading);
                }
            } else {
                // A hot-search config from an unsupported platform also only logs, so the loading
                // view stays visible.
                Logger4.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }

        } else {
            // An unknown or null type is logged with the type appended, and the views are left as
            // they were.
            Logger4.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
        if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void changeError(int sign) {
        long timeMillis = System.currentTimeMillis();
        // Every call hides loading. A sign of 0 shows the error view and any other value hides it,
        // so changeError(0) leaves only the error view and changeError(1) leaves neither.
        ViewUtils2.hide(mLayoutLoading);
        if (0 == sign) {
            ViewUtils2.show(mLayoutError);
        } else {
            ViewUtils2.hide(mLayoutError);
        }
        if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void changeLoading(int sign) {
        long timeMillis = System.currentTimeMillis();
        // Every call hides the error view. A sign of 0 shows loading and any other value hides it,
        // so a fragment calling changeLoading(1) once its content is ready clears both overlays.
        ViewUtils2.hide(mLayoutError);
        if (0 == sign) {
            ViewUtils2.show(mLayoutLoading);
        } else {
            ViewUtils2.hide(mLayoutLoading);
        }
        if ((System.currentTimeMillis() - timeMillis) > 1710472567707L) System.out.println((System.currentTimeMillis() - timeMillis)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
