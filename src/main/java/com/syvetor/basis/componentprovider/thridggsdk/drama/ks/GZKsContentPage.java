package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.ContentItemData;

/** Kuaishou drama pages: the handle of a page and the listeners it tells. */
public interface GZKsContentPage {

    /** A page built by the content SDK. */
    interface ContentPage {
        Fragment getFragment();
    }

    /** Handle of a built page. */
    interface PageHandle extends ContentPage {
    }

    interface PageListener {
        void onPageEnter(ContentItemData item);

        void onPageLeave(ContentItemData item);

        void onPageResume(ContentItemData item);

        void onPagePause(ContentItemData item);
    }

    interface VideoListener {
        void onVideoPlayStart(ContentItemData item);

        void onVideoPlayCompleted(ContentItemData item);

        void onVideoPlayError(ContentItemData item, int what, int extra);

        void onVideoPlayPaused(ContentItemData item);

        void onVideoPlayResume(ContentItemData item);
    }

    interface InteractListener {
        boolean isAdNeeded(ContentItemData item);

        void showAdIfNeeded(Activity activity, ContentItemData item, RewardCallback callback);

        /** Told when the reward that unlocks the episode has been earned. */
        interface RewardCallback {
            void onRewardArrived();

            void onRewardFail(int code);
        }
    }

    /** Listener of the drama list page. */
    interface TubePageInteractListener {
    }

    interface FeedListener {
    }

    interface PlayListener {
    }
}
