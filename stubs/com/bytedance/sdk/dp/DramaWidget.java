// Stand-in for the Pangle content ("dp") SDK (vendor repository, served by no registry): only the members the app calls.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The drama-detail widget: its fragment shows the current episode. Showing an episode asks the listener
 * whether it is blocked; a blocked episode plays once the listener's reward callback arrives.
 */
class DramaWidget implements IDPWidget {
    private final DPDrama drama;
    private IDPDramaListener listener;
    private final Set<Integer> unlocked = new HashSet<>();
    private int index;
    private boolean playing;
    private boolean requested;
    private DramaFragment fragment;

    DramaWidget(DPDrama drama, int index, IDPDramaListener listener) {
        this.drama = drama;
        this.index = Math.max(1, Math.min(index, drama.total));
        this.listener = listener;
    }

    private Map<String, Object> info(int episode) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("title", drama.title);
        map.put("total", drama.total);
        map.put("index", episode);
        return map;
    }

    /**
     * No video plays in this stub: an episode only changes the caption text, and onDPVideoOver and
     * onDPVideoCompletion are never reported, unlike the SDK's player.
     */
    void show() {
        int episode = index;
        drama.index = episode;
        Map<String, Object> map = info(episode);
        if (!requested) {
            requested = true;
            if (listener != null) {
                listener.onDPRequestStart(map);
                listener.onDPRequestSuccess(Collections.singletonList(map));
            }
        }
        if (listener != null) listener.onDPPageChange(episode, map);
        if (listener != null && !unlocked.contains(episode) && listener.isNeedBlock(drama, episode, map)) {
            playing = false;
            render("Episode " + episode + " (locked)");
            listener.showAdIfNeeded(drama, () -> {
                unlocked.add(episode);
                if (index == episode) play(episode);
            }, map);
        } else {
            play(episode);
        }
    }

    private void play(int episode) {
        playing = true;
        render("Episode " + episode);
        if (listener != null) listener.onDPVideoPlay(info(episode));
    }

    private void render(String text) {
        if (fragment != null && fragment.text != null) fragment.text.setText(drama.title + "\n" + text);
    }

    void pause() {
        if (playing && listener != null) listener.onDPVideoPause(info(index));
    }

    void resume() {
        if (playing && listener != null) listener.onDPVideoContinue(info(index));
    }

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new DramaFragment();
            fragment.widget = this;
        }
        return fragment;
    }

    /**
     * Refresh, back-refresh and scroll-to-top do nothing here.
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
        playing = false;
        listener = null;
    }

    /**
     * Seeking only reports onDPSeekTo, since there is no playback position to move.
     */
    @Override
    public void seekTo(long time) {
        if (listener != null) listener.onDPSeekTo(index, time);
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        if (index < 1 || index > drama.total) return;
        this.index = index;
        if (fragment != null && fragment.isResumed()) show();
    }

    @Override
    public int getCurrentDramaIndex() {
        return index;
    }

    @Override
    public void setCurrentPage(int page) {
        setCurrentDramaIndex(page);
    }

    public static class DramaFragment extends Fragment {
        DramaWidget widget;
        TextView text;
        private boolean shown;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            return text;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget == null) return;
            if (!shown) {
                shown = true;
                widget.show();
            } else {
                widget.render("Episode " + widget.index + (widget.playing ? "" : " (locked)"));
                widget.resume();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (widget != null) widget.pause();
        }
    }
}
