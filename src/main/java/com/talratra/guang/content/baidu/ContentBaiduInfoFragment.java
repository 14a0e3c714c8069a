/*
 * Builds a feed list that mixes loaded content items with ad slots. initData reads the position id
 * from the fragment arguments and calls initSetup, which requests a loader through AdSdk with this
 * fragment as processor and wires the list and load view; initView must already have set mLoadView
 * and mRecyclerView. The SDK answers through onLoaded, which stores the loader and channels and
 * loads the first channel; onLoadedContent then wraps each item, appends an ad slot after every
 * BAIDU_COUNT items, and pushes the shared mInfoData list to the adapter. Refresh clears the list
 * on the next result, while load-more appends to it.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdSdk;
import unnamed.ContentInfo;
import unnamed.ContentLoadListener;
import unnamed.ContentLoadListener2;
import unnamed.ContentOptions;
import unnamed.ContentSource;
import unnamed.ImpressionListener;
import unnamed.LoadingListener2;
import unnamed.NamedValue;
import unnamed.StateListener2;
import unnamed.StringDecoder;
import unnamed.TimedContentInfoWrapper;
import unnamed.ToastUtil2;
import unnamed.ViewUtils2;

/**
 * 信息流内容
 */
public final class ContentBaiduInfoFragment extends BaseFragment
        implements LoadingListener2, ContentLoadListener, ContentLoadListener2 {

    private static final String[] XM_AD_POSITION = {};
    private static final int BAIDU_COUNT = 3;

    /**
     * view
     */
    private ContentBaiduInfoLoadView mLoadView;
    private ListView mRecyclerView;

    /**
     * 列表适配器
     */
    private ContentBaiduInfoAdapter mAdapter;

    /**
     * 管理的item
     */
    private List<ImpressionListener> mInfoData;

    /**
     * 位置id
     */
    private String mContentId;
    /**
     * Next index into XM_AD_POSITION; it advances once per inserted ad slot and cycles back to the
     * start.
     */
    private int mAdIdIndex;
    private StateListener2 mPluginViewState;

    private ContentSource mLoader;
    private List<String> mChannels;

    /**
     * Content items added since the last ad slot. It carries across pages so spacing stays even
     * over load-more, and resets only on refresh.
     */
    private int mCount = 0;

    private void initSetup() {
        loadData();
        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Reuses the loader and channels from the last onLoaded; before that callback
                // mChannels is null, so onLoaded returns without loading.
                onLoaded(mLoader, mChannels);
            }

            @Override
            public void onRefresh() {
                // Restarts ad spacing because the refreshed list is rebuilt from empty.
                mCount = 0;
                onLoaded(mLoader, mChannels);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows past the data, such as a footer, are only tracked and get no click
                // handling.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                ImpressionListener infoItem = mInfoData.get(position);
                // Only content wrappers handle clicks; NamedValue ad slots are skipped here.
                if (infoItem instanceof TimedContentInfoWrapper) {
                    ((TimedContentInfoWrapper) infoItem).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void loadData() {
        if (TextUtils.isEmpty(mContentId)) {
            return;
        }

        // The fragment is the processor, so the SDK reports back through onLoaded and
        // onLoadedError.
        ContentOptions options = ContentOptions.newBuilder(mContentId).processor(this).build();

        AdSdk.getConfig().loadAdLegacy(requireActivity(), options);
    }

    // ===================================== override start ================================================

    @Override
    public int getLayoutId() {
        return R.layout.content_sdk_fragment_content_baidu;
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // Without a ContentConfig under this key mContentId stays empty, and loadData sends no
            // request.
            Serializable obj = args.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof ContentConfig) {
                mContentId = ((ContentConfig) obj).contentPosId;
                mAdIdIndex = 0;
            }
        }

        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();

        initSetup();
    }

    @Override
    public void initView() {
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();

        ViewUtils2.bindLoadView(mLoadView);
    }

    @Override
    public void onDestroy() {
        if (mRecyclerView != null) {
            // getChildAt only reaches the rows currently attached to the list, so only their ad
            // holders are released here.
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View view = mRecyclerView.getChildAt(i);
                if (view instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) view).release();
                }
            }
        }
        super.onDestroy();
    }

    // ===================================== override end ================================================


    @Override
    public void onLoaded(@NonNull ContentSource loader, List<String> channels) {
        // The loader and channels are saved even if empty, so load-more and refresh can call back
        // in with the same values.
        if (channels != mChannels) {
            mChannels = channels;
        }

        if (loader != this.mLoader) {
            this.mLoader = loader;
        }

        if (channels == null || channels.isEmpty()) {
            return;
        }

        // Only the first channel is ever loaded; results come back through onLoadedContent or
        // onLoadedContentError.
        this.mLoader.loadContent(channels.get(0), this);
    }

    @Override
    public void onLoadedContent(String channel, List<ContentInfo> contents) {
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }

        if (mAdapter != null) {
            ViewUtils2.markLoaded(mLoadView);

            // On refresh, old rows are dropped before new ones are appended; on load-more they are
            // kept.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }

            // An empty or null page changes no data, but finishLoading still runs below.
            if (contents == null || contents.isEmpty()) {
            } else {
                TimedContentInfoWrapper item;
                for (int i = 0; i < contents.size(); i++) {
                    item = new TimedContentInfoWrapper(contents.get(i));
                    mInfoData.add(item);

                    mCount++;
                    // 每BAIDU_COUNT条内容插入一个广告位
                    if (mCount == BAIDU_COUNT) {
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }
                        NamedValue wrapper = new NamedValue(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(wrapper);
                        mCount = 0;
                    }
                }

                // The listener is replaced on each non-empty page; it removes dismissed ad slots
                // only and re-pushes the whole list.
                mAdapter.setItemRemoveListener(new ContentBaiduInfoItemXmView.ItemRemoveListener() {
                    @Override
                    public synchronized void onItemDismiss(ImpressionListener item) {
                        if (item instanceof NamedValue) {
                            if (mInfoData.remove(item)) {
                                mAdapter.setData(mInfoData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }

        mLoadView.finishLoading();
    }

    @Override
    public void onLoadedContentError(String error) {
        // The error toast shows only during a pull-to-refresh; load-more errors only update the
        // footer.
        if (mLoadView.isRefreshing()) {
            ToastUtil2.showToast(requireContext(), error);
        }
        mLoadView.updateFooter();
    }

    @Override
    public void onLoadedError(String error) {
        if (mPluginViewState != null) {
            // Reports the error to the state listener set through setLoading, if one was given.
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooter();
    }

    @Override
    public void setLoading(StateListener2 callback) {
        this.mPluginViewState = callback;
    }

}
