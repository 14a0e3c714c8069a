/*
 * Contract of the content SDK service, looked up through ARouter as an IProvider. The root
 * interface holds provider identity, SDK start-up, provider switching, a boolean setting and
 * fragment styling. The nested NewsService, DrawService, DramaKSService and DramaService group the
 * feature calls. ContentProviderImpl casts one service object to each nested interface, so an
 * implementation serving it must implement all four. Results come through Kotlin function
 * callbacks; the Kuaishou page builders return handles instead.
 */
package com.syvetor.basis.componentprovider.thridggsdk;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ChannelParams;
import unnamed.DramaDetailDpWidget;
import unnamed.DramaDetailListener;
import unnamed.DramaInfo;
import unnamed.DrawPageController;
import unnamed.TubeInfo;

/** The content SDKs (Pangle drama and news, Kuaishou drama) behind one provider. */
public interface IThirdGGSdkService extends IProvider {

    String getProviderTag();

    String getProviderName();

    void initContentSdk(Context context);

    /**
     * Takes no argument, so the implementation picks the provider it switches to.
     */
    void switchProvider();

    boolean getPersonRec();

    void setPersonalRec(boolean personalRec);

    int getSdkType();

    /**
     * ContentProviderImpl calls this only with a non-null fragment.
     */
    void applyFragmentConfig(Fragment fragment, boolean isNightMode, int configColor);

    /** News pages. */
    interface NewsService {
        void buildNewsTabsWidget(Context context, ChannelParams params, Function1<? super Fragment, Unit> callback);

        /**
         * Backs IDpProvider.loadNewsFragment in ContentProviderImpl.
         */
        void buildNewsOneTabWidget(Context context, String channel, ChannelParams params, Function1<? super Fragment, Unit> callback);
    }

    /** Draw-video pages. */
    interface DrawService {
        /**
         * Every argument arrives unchanged from ContentProviderImpl.loadDrawWidget.
         */
        void buildDrawWidget(Context context, boolean hideClose, int type, DrawPageController controller,
                             Function2<? super Fragment, ? super DrawPageController.PageNavigation, Unit> callback);
    }

    /** Kuaishou dramas. */
    interface DramaKSService {
        /**
         * refreshKs and releaseKsCache back resume and release in ContentProviderImpl.
         */
        void refreshKs();

        void releaseKsCache();

        void onDestroyKs();

        void preloadKsDrama(Context context, long posId);

        void requestKsDramaById(Context context, long dramaId, Function1<? super List<TubeInfo>, Unit> callback);

        void requestKsDramaIds(Context context, long posId, List<Long> ids, Function1<? super List<TubeInfo>, Unit> callback);

        void requestKsDramaList(Context context, long posId, int page, int count, Function1<? super List<TubeInfo>, Unit> callback);

        void queryKsDramaRange(Context context, long posId, long dramaId, Function1<? super TubeInfo, Unit> callback);

        GZKsContentPage.PageHandle createKsContentPage(Context context, long posId, int freeEpisodes, int unlockEpisodes,
                                                       GZKsContentPage.PageListener listener);

        /**
         * ContentProviderImpl builds these listeners by delegating to its caller's PageListener
         * and VideoListener; interactListener passes straight through.
         */
        GZKsContentPage.PageHandle createKsFeedPage(TubeInfo tubeInfo, GZKsContentPage.FeedListener feedListener,
                                                    GZKsContentPage.PlayListener playListener,
                                                    GZKsContentPage.InteractListener interactListener);
    }

    /** Pangle dramas. */
    interface DramaService {
        void requestDramaPage(Context context, int page, int count, Function1<? super List<DramaInfo>, Unit> callback);

        void requestDramaById(Context context, long dramaId, Function1<? super DramaInfo, Unit> callback);

        void requestDramasByIds(Context context, List<Long> ids, Function1<? super List<DramaInfo>, Unit> callback);

        /**
         * ContentProviderImpl serves both requestDramaItems and loadDramaList with this.
         */
        void requestAllDramas(Context context, Function1<? super List<DramaInfo>, Unit> callback);

        /**
         * ContentProviderImpl calls this only when detailListener is non-null.
         */
        void createDramaDetail(Context context, DramaInfo dramaInfo, int adPosition, int adSwitch, View.OnClickListener listener,
                               DramaDetailListener detailListener, Function1<? super DramaDetailDpWidget, Unit> callback);
    }
}
