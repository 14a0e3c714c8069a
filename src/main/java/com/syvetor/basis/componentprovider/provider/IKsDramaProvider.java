/*
 * Kuaishou content page, plus release, resume and pause calls.
 */
package com.syvetor.basis.componentprovider.provider;

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;
import unnamed.TubeInfo;

/** The Kuaishou drama content page. */
public interface IKsDramaProvider {
    /**
     * ContentProviderImpl adapts pageListener and videoListener into the SDK's FeedListener and
     * PlayListener by delegation.
     */
    GZKsContentPage.ContentPage loadContentPage(TubeInfo tubeInfo, GZKsContentPage.PageListener pageListener, GZKsContentPage.VideoListener videoListener, GZKsContentPage.InteractListener interactListener);

    void release();

    void resume();

    void pause();
}
