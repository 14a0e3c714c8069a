// Stand-in for the Pangle content ("dp") SDK (vendor repository, served by no registry): only the members the app calls.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/** The news and video-feed widgets: a page with a caption; a feed reports its page changes. */
class TextWidget implements IDPWidget {
    private final String caption;
    private final IDPDrawListener drawListener;
    private TextFragment fragment;

    TextWidget(String caption, IDPDrawListener drawListener) {
        this.caption = caption;
        this.drawListener = drawListener;
    }

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new TextFragment();
            fragment.caption = caption;
        }
        return fragment;
    }

    /**
     * These controls are no-ops for every caption page here.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void backRefresh() {
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void seekTo(long time) {
    }

    @Override
    public void setCurrentDramaIndex(int index) {
    }

    @Override
    public int getCurrentDramaIndex() {
        return 0;
    }

    /**
     * Only the feed reacts to page changes, and it reports the page change and a play at once with
     * no video behind it.
     */
    @Override
    public void setCurrentPage(int page) {
        if (drawListener == null || page < 0) return;
        Map<String, Object> map = new HashMap<>();
        map.put("index", page);
        drawListener.onDPPageChange(page, map);
        drawListener.onDPVideoPlay(map);
    }

    public static class TextFragment extends Fragment {
        String caption;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(caption);
            return text;
        }
    }
}
