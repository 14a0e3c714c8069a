/*
 * Shows search keywords as tappable chips, newest first. It keeps a list of strings and a parallel
 * list of chip views in the same order. addTag rejects blank and duplicate entries and caps the
 * list at 10 by dropping the last entry. It changes the string list at once and posts the matching
 * view changes to the view's message queue, so both lists match again once the posted work has
 * run. A chip tap passes its text to the registered listener and then reports the click to Sensors
 * analytics.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenUtil;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout {

    /**
     * 标签
     */
    private List<String> tags = new CopyOnWriteArrayList<>();

    /**
     * TagTextView集合
     */
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();

    /**
     * TagTextView点击监听器
     */
    private OnTagClickListener onTagClickListener;

    /**
     * Constructor
     *
     * @param context Context
     */
    public SearchFlowLayout(Context context) {
        super(context);
    }

    /**
     * Layout中的标签TextView
     */
    public static class TagTextView extends androidx.appcompat.widget.AppCompatTextView {

        /**
         * Constructor
         *
         * @param context            Context
         * @param tag                标签文本
         * @param onTagClickListener 点击监听器
         */
        public TagTextView(@NonNull Context context, String tag, OnTagClickListener onTagClickListener) {
            super(context);
            // The listener is captured here, so chips built earlier keep the listener that was
            // current when they were made.
            bindTag(tag, onTagClickListener);
        }

        /**
         * Constructor
         *
         * @param context Context
         */
        public TagTextView(@NonNull Context context) {
            super(context);
            // Built with styling only: no text and no click handler.
            bindTag(null, null);
        }

        /**
         * Constructor
         *
         * @param context Context
         * @param attrs   AttributeSet
         */
        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bindTag(null, null);
        }

        /**
         * Constructor
         *
         * @param context      Context
         * @param attrs        AttributeSet
         * @param defStyleAttr 当前Theme分配给TextView的默认样式
         */
        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bindTag(null, null);
        }

        /**
         * 构造TagTextView
         */
        private void bindTag(String tag, OnTagClickListener onTagClickListener) {
            // 设置默认属性
            applyStyle();

            // 设置监听器
            if (onTagClickListener != null) {
                // The lambda captures the tag passed in, not the chip's current text. No click
                // handler is set when the listener is null.
                setOnClickListener(v -> {
                    onTagClickListener.onTagClick(tag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            // 绑定数据
            if (tag != null) {
                setText(tag);
            }
        }

        /**
         * TagTextView默认属性
         */
        private void applyStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            // Fixed 14sp text, centered, with padding from the gz_dp_8 resource horizontally and
            // gz_dp_4 vertically.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            setGravity(Gravity.CENTER);
            setPadding(DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_8), DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_4), DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_8), DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }
    }

    /**
     * TagTextView点击监听器
     */
    public interface OnTagClickListener {
        /**
         * 点击事件
         *
         * @param tag 标签文本
         */
        void onTagClick(String tag);
    }

    /**
     * 新增TagTextView
     *
     * @param tag 标签文本
     */
    private void addTagView(String tag) {
        // Inserting at index 0 in both tagViews and the layout keeps the views in the same
        // newest-first order as tags.
        TagTextView tagTextView = new TagTextView(getContext(), tag, getOnTagClickListener());
        tagViews.add(0, tagTextView);
        addView(tagTextView, 0);
    }

    /**
     * 重新构造TagTextView
     */
    private void rebuildTagViews() {
        // Drops every chip and creates one per tag in list order, so index i of tagViews and of
        // the layout matches tags.get(i).
        tagViews.clear();
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TagTextView tagTextView = new TagTextView(getContext(), tags.get(i), getOnTagClickListener());
            tagViews.add(tagTextView);
            addView(tagTextView);
        }
    }

    /**
     * 移除TagTextView
     *
     * @param tagTextView TagTextView
     */
    private void removeTagView(TagTextView tagTextView) {
        // Removes the chip from the layout only; the caller has already taken it out of tagViews.
        removeView(tagTextView);
    }

    /**
     * Getter Of onTagClickListener
     *
     * @return onTagClickListener
     */
    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    /**
     * Getter Of tags
     *
     * @return tags
     */
    public List<String> getTags() {
        // Returns the internal list itself, so changes made through it bypass the view updates.
        return tags;
    }

    /**
     * Setter Of tags
     *
     * @param tags List String
     */
    public void setTags(List<String> tags) {
        // A null list is ignored. An empty list clears every chip.
        if (tags == null) {
            return;
        }
        this.tags.clear();
        // Entries are copied, so later changes to the caller's list do not reach this layout.
        this.tags.addAll(tags);
        // The strings are replaced now, and the chips are rebuilt later on the view's message
        // queue.
        post(this::rebuildTagViews);
    }

    /**
     * Setter Of onTagClickListener
     *
     * @param onTagClickListener OnTagClickListener
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * 新增Tag
     *
     * @param tag 标签文本
     * @return Tag是否新增成功
     */
    public boolean addTag(String tag) {
        // Returns false for empty, whitespace-only or already present tags. An accepted tag is
        // stored untrimmed.
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        if (tag.trim().length() == 0) {
            return false;
        }
        // The duplicate check is exact and case-sensitive. A repeated tag is rejected without
        // being moved to the front.
        for (String s : tags) {
            if (tag.equals(s)) {
                return false;
            }
        }
        int size = tags.size();
        // At the cap the last entry is dropped. For example, with 10 tags, adding one removes
        // index 9 and then inserts at 0, so the size stays 10.
        if (size >= 10) {
            tags.remove(size - 1);
            // The removal is posted before the insertion below, so the queued view changes run in
            // the same order as the list changes.
            post(() -> {
                TagTextView tagTextView = tagViews.remove(tagViews.size() - 1);
                if (tagTextView != null) {
                    removeTagView(tagTextView);
                }
            });
        }
        // Newest tags go to index 0, matching addTagView.
        tags.add(0, tag);
        post(() -> addTagView(tag));
        return true;
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
