/*
 * Hosts a Baidu CpuAdView content feed inside a FrameLayout and relays its loading and error state
 * to an outside listener. Options arrive through loadInfo, and the view is created in
 * onCreateView; whichever of the two happens second starts nativeLoadInfo, because loading needs
 * both. The ContentConfig comes from the fragment arguments or, when absent, from a network
 * request via ContentNetworkController. loadInfoView then builds the CpuAdViewHolder once and adds
 * its view. Lifecycle, back-key and refresh calls are forwarded to that holder, and the lifecycle
 * overrides also report to Sensors Data fragment tracking.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.CategoryConfigReader;
import unnamed.ContentOptions;
import unnamed.CpuAdProvider;
import unnamed.CpuAdViewHolder;
import unnamed.LoadErrorListener;
import unnamed.LoadingListener2;
import unnamed.ReportHelper;
import unnamed.RequestCallbacks;
import unnamed.StateListener2;
import unnamed.StringDecoder;

public final class BaiduInfoFragment extends Fragment implements LoadingListener2, StateListener2, CpuAdProvider {

    /**
     * Options saved by loadInfo so that onCreateView can start loading when the options arrived
     * before the view existed.
     */
    private ContentOptions mParams;
    /**
     * Channel id taken from the arguments; when empty, it is filled from the loaded config's
     * channel id before the holder is built.
     */
    private String mChannel;
    /**
     * Null until the first config is available; built once in loadInfoView and reused, so every
     * null check elsewhere means the config has not loaded yet.
     */
    private CpuAdViewHolder mAdLayout;
    /**
     * Last config passed to loadInfoView; requestData attaches it to the refresh report.
     */
    private ContentConfig mConfig;
    /**
     * Root FrameLayout made in onCreateView; while it is null, loadInfo only stores the options.
     */
    private ViewGroup mContentView;
    /**
     * Outside listener set through setLoading; changeLoading and changeError are no-ops while it
     * is null.
     */
    private StateListener2 mPluginViewState;

    /**
     * Runs on the main path when the config is in the arguments, or from the network success
     * callback. The holder is created only on the first call, so a later config updates mConfig
     * but not the reader the holder was built with.
     */
    private void loadInfoView(ContentOptions options, ContentConfig config) {
        long startTime = System.currentTimeMillis();

        mConfig = config;

        if (mAdLayout == null) {
            // Example: the arguments had no channel and config.getChannelId() gives 12, so
            // mChannel becomes "12"; with a null config the channel stays null.
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }
            mAdLayout = new CpuAdViewHolder(new CategoryConfigReader(options, config, mChannel));
        }

        // Uses the container's context, so mContentView must already exist, which loadInfo and
        // onCreateView both ensure before reaching here.
        View adView = mAdLayout.createView(mContentView.getContext());

        LoadingListener2 loadingListener = mAdLayout;
        if (loadingListener == null) {
            changeLoading(4);
        } else {
            // Registers this fragment as the holder's state listener, so holder callbacks reach
            // changeLoading and changeError and are passed on to mPluginViewState.
            mAdLayout.setLoading(this);
        }

        // The ad view fills the whole FrameLayout.
        mContentView.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Precondition: mContentView is non-null, because the network controller and loadInfoView both
     * take its context.
     */
    private void nativeLoadInfo(@NonNull ContentOptions options) {
        long startTime = System.currentTimeMillis();
        Bundle args = getArguments();
        ContentConfig config = null;
        // Without arguments, config stays null and the network path below is taken.
        if (args != null) {
            config = (ContentConfig) args.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mChannel = args.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // Fetches the config by the options' name when the arguments did not supply one; loading
        // then continues asynchronously in the success callback.
        if (config == null) {
            new ContentNetworkController(mContentView.getContext())
                    .getContentConfig(options.getName())
                    .setSuccessListener(new RequestCallbacks.SuccessCallback() {
                        public void onConfigLoaded(ContentConfig config) {
                            long startTime = System.currentTimeMillis();
                            loadInfoView(options, config);

                            long current = System.currentTimeMillis();
                            if ((current - startTime) > 1710472573370L) {
                                System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSuccess(Object response) {
                            long startTime = System.currentTimeMillis();
                            onConfigLoaded((ContentConfig) response);

                            long current = System.currentTimeMillis();
                            if ((current - startTime) > 1710472573370L) {
                                System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    })
                    .setErrorListener(new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long startTime = System.currentTimeMillis();
                            changeError(0);

                            LoadErrorListener processor = options.getProcessor();
                            if (processor != null) {
                                processor.onLoadedError(error.getMessage());
                            }

                            long current = System.currentTimeMillis();
                            if ((current - startTime) > 1710472573370L) {
                                System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    })
                    .requestData();
        } else {
            // A config from the arguments skips the network and builds the view synchronously.
            loadInfoView(options, config);
        }

        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by the holder through the listener registered in loadInfoView and setLoading; it only
     * forwards the code.
     */
    @Override
    public void changeError(int errorCode) {
        long startTime = System.currentTimeMillis();
        StateListener2 stateListener = mPluginViewState;
        if (stateListener != null) {
            stateListener.changeError(errorCode);
        }
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the holder's loading status unchanged to the outside listener.
     */
    @Override
    public void changeLoading(int loadingStatus) {
        long startTime = System.currentTimeMillis();
        StateListener2 stateListener = mPluginViewState;
        if (stateListener != null) {
            stateListener.changeLoading(loadingStatus);
        }
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until the holder exists, i.e. until a config has loaded.
     */
    @Override
    public CpuAdView getContentView() {
        long startTime = System.currentTimeMillis();
        CpuAdView baiduContentView;
        if (mAdLayout == null) {
            baiduContentView = null;
        } else {
            baiduContentView = mAdLayout.getCpuAdView();
        }
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduContentView;
    }

    /**
     * Stores the options even when they are null, which clears any saved ones; loading starts
     * right away only if the view already exists, otherwise onCreateView picks them up.
     */
    public void loadInfo(ContentOptions options) {
        long startTime = System.currentTimeMillis();
        mParams = options;
        if (mContentView != null && options != null) {
            nativeLoadInfo(options);
        }
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A new FrameLayout is made on each call, and saved options are loaded into it at once, which
     * covers the case where loadInfo ran before the view existed.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        mContentView = new FrameLayout(inflater.getContext());

        ContentOptions options = mParams;
        if (options != null) {
            nativeLoadInfo(options);
        }
        Object result = mContentView;
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (View) result;
    }

    /**
     * The ad is destroyed before super.onDestroy so the holder is released while the fragment is
     * still in its destroy step.
     */
    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();

        CpuAdViewHolder adLayout = mAdLayout;
        if (adLayout != null) {
            adLayout.destroyAd();
        }
        super.onDestroy();

        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Not a Fragment callback, so the host must call it; returns true only when the holder
     * consumed the key, letting the host skip its own handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long startTime = System.currentTimeMillis();
        var handled = false;
        CpuAdViewHolder adLayout = mAdLayout;
        if (adLayout != null && adLayout.handleKeyBack(keyCode, event)) {
            handled = true;
        }

        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        // super.onPause runs first, then the ad is paused, then the pause is reported to tracking.
        long startTime = System.currentTimeMillis();

        super.onPause();
        if (mAdLayout != null) mAdLayout.pauseAd();
        FragmentTrackHelper.trackFragmentPause(BaiduInfoFragment.this);

        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // The ad resumes only after super.onResume, mirroring the order in onPause.
        long startTime = System.currentTimeMillis();

        super.onResume();
        if (mAdLayout != null) mAdLayout.resumeAd();
        FragmentTrackHelper.trackFragmentResume(BaiduInfoFragment.this);

        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing before a holder exists; otherwise it refreshes the ad and sends a report that
     * carries the current config.
     */
    @Override
    public void requestData() {
        long startTime = System.currentTimeMillis();
        CpuAdViewHolder adLayout = mAdLayout;
        if (adLayout != null) {
            adLayout.refreshAd();
            ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContent(mConfig)
                    .send();
        }
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is stored first, so a holder built later still forwards to it; an existing
     * holder gets this fragment registered again so its callbacks keep flowing.
     */
    @Override
    public void setLoading(StateListener2 listener) {
        long startTime = System.currentTimeMillis();
        mPluginViewState = listener;
        LoadingListener2 loadingListener2 = mAdLayout;
        if (loadingListener2 != null) {
            mAdLayout.setLoading(this);
        }
        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only passes the hidden state on to Sensors Data tracking after the default handling.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();

        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);

        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports view creation to Sensors Data tracking after the default handling.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();

        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(BaiduInfoFragment.this, view, savedInstanceState);

        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the deprecated visibility hint on to Sensors Data tracking after the default
     * handling.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();

        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(BaiduInfoFragment.this, isVisibleToUser);

        long current = System.currentTimeMillis();
        if ((current - startTime) > 1710472573370L) {
            System.out.println(current - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
