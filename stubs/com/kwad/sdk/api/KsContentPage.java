// Stand-in for the Kuaishou (kwad) ad and content SDK (vendor AAR, served by no registry): only the members the app calls.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeData;

/** An episode page of a drama: its fragment shows the episode and reports page and play events. */
public class KsContentPage {
    private final ContentItem item;
    private PageListener pageListener;
    private VideoListener videoListener;
    private EpisodeFragment fragment;

    KsContentPage(KSTubeData tube) {
        item = new ContentItem();
        item.id = tube.tubeId + "_" + tube.episodeNumber;
        item.position = tube.episodeNumber - 1;
        // Every episode gets a fixed one-minute length in this stub, while the real page takes the
        // length from the actual video.
        item.videoDuration = 60_000L;
        item.tubeData = tube;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new EpisodeFragment();
            fragment.page = this;
        }
        return fragment;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public KSTubeData tubeData;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public static class EpisodeFragment extends Fragment {
        KsContentPage page;
        private boolean entered;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            if (page != null) {
                KSTubeData tube = page.item.tubeData;
                text.setText(tube.tubeName + " - Episode " + tube.episodeNumber);
            }
            return text;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page == null) return;
            if (page.pageListener != null) {
                if (!entered) page.pageListener.onPageEnter(page.item);
                else page.pageListener.onPageResume(page.item);
            }
            if (page.videoListener != null && !page.item.tubeData.isLocked) {
                if (!entered) page.videoListener.onVideoPlayStart(page.item);
                else page.videoListener.onVideoPlayResume(page.item);
            }
            entered = true;
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page == null) return;
            if (page.pageListener != null) page.pageListener.onPagePause(page.item);
            if (page.videoListener != null && !page.item.tubeData.isLocked) page.videoListener.onVideoPlayPaused(page.item);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (page != null && page.pageListener != null && entered) page.pageListener.onPageLeave(page.item);
        }
    }
}
