/*
 * Adapts a Kuaishou KsNativeAd, reached through the inherited payload field, to the BaseAdView
 * getters by mapping each one to an SDK field. loadViews registers the container and click views
 * with the SDK. Its interaction listener sends SDK click events to reportClick and SDK show events
 * to reportLoaded. Image URLs are collected once and kept in the inherited names list. prepareView
 * only registers views itself when a reflective lookup on BaseAdView fails, and it then wraps the
 * single click view into a list for loadViews.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends BaseAdView<KsNativeAd> {
    @Override
    public String getAdTitle() {


        long beg = System.currentTimeMillis();
        // The title is the ad's description text, not a separate title field.
        String ret = payload.getAdDescription();
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAdBody() {


        long beg = System.currentTimeMillis();
        // Returns a fixed decoded string, whatever the wrapped ad holds.
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void onBind() {


        // Binding does no work beyond this timing check.
        long beg = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {


        long beg = System.currentTimeMillis();
        // Points to the tag drawable bundled in this ad source module's resources.
        int ret = R.drawable.ygsdk_kuaishou_ad_tag;
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public KsNativeAd getAd(){


        long beg = System.currentTimeMillis();
        KsNativeAd ret = payload;
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public KuaishouNativeAd(KsNativeAd ad, AdEventListener4 listener) {
        super(ad, listener);
    }

    @Override
    public void loadViews(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {


        long beg = System.currentTimeMillis();
        // Nothing is registered when there is no ad or when clickViews is null or empty, so no
        // click or show reports can come from this call in those cases.
        if (payload != null) {
            if (clickViews != null && clickViews.size() > 0) {
                // A missing container is derived from the first click view: that view itself if it
                // is a ViewGroup, otherwise its parent. With no parent, null is passed on.
                if (viewGroup == null) {
                    View childView = clickViews.get(0);
                    if (childView instanceof ViewGroup) {
                        viewGroup = (ViewGroup) childView;
                    } else if (childView.getParent() != null) {
                        viewGroup = (ViewGroup) childView.getParent();
                    } else {
                        viewGroup = null;
                    }
                }
                // The anonymous listener keeps a reference back to this wrapper through
                // KuaishouNativeAd.this, so SDK events reach the base reporting methods.
                payload.registerViewForInteraction(viewGroup, clickViews, new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, KsNativeAd ad) {


                        long beg = System.currentTimeMillis();
                        KuaishouNativeAd.this.reportClick();
                        long end = System.currentTimeMillis();
                        if (end - beg > 1710472567651L){
                            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(KsNativeAd ad) {


                        long beg = System.currentTimeMillis();
                        // The SDK's show callback is forwarded as reportLoaded.
                        KuaishouNativeAd.this.reportLoaded();
                        long end = System.currentTimeMillis();
                        if (end - beg > 1710472567651L){
                            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {


                        long beg = System.currentTimeMillis();
                        long end = System.currentTimeMillis();
                        if (end - beg > 1710472567651L){
                            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {


                        long beg = System.currentTimeMillis();
                        long end = System.currentTimeMillis();
                        if (end - beg > 1710472567651L){
                            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {


                        long beg = System.currentTimeMillis();
                        long end = System.currentTimeMillis();
                        if (end - beg > 1710472567651L){
                            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // The supplied dialog listener is not called here, and false is returned.
                        return false;
                    }
                });
            }
        }
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getTrackingUrls() {


        long beg = System.currentTimeMillis();
        // The list is built only on the first call and reused afterwards. A null image list leaves
        // it empty, and that empty list is cached too. For example, an ad with two images yields
        // two URLs in SDK order.
        if (names == null) {
            names = new ArrayList<>();
            // This line dereferences payload without a null check, so the first call requires a
            // wrapped ad.
            List<KsImage> imageList = payload.getImageList();
            if (imageList != null) {
                for (KsImage i : imageList) {
                    names.add(i.getImageUrl());
                }
            }
        }
        List<String> ret = names;
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAdType() {


        long beg = System.currentTimeMillis();
        // The value returned as the ad type is the app icon URL.
        String ret = payload.getAppIconUrl();
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAdUrl() {


        long beg = System.currentTimeMillis();
        String adUrl = payload.getActionDescription();
        // A null or empty action description is replaced by a fixed decoded default, so the result
        // is never empty.
        if (TextUtils.isEmpty(adUrl)) {
            adUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUrl;
    }

    @Override
    public String getAdLabel() {


        long beg = System.currentTimeMillis();
        String ret = payload.getAdSource();
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAdId() {


        long beg = System.currentTimeMillis();
        // The value returned as the ad id is the advertised app's name.
        String ret = payload.getAppName();
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean isReady() {


        long beg = System.currentTimeMillis();
        // Only an interaction type of exactly 1 counts as ready. Every other value gives false.
        boolean ret = payload.getInteractionType() == 1;
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getAdView() {


        long beg = System.currentTimeMillis();
        KSAdVideoPlayConfigImpl ksAdVideoPlayConfig = new KSAdVideoPlayConfigImpl();
        // The video view is created with sound turned off. A new config is built on each call, so
        // every call asks the SDK for a fresh view.
        ksAdVideoPlayConfig.setVideoSoundEnable(false);
        View ret = payload.getVideoView(AppContext.getContext(), ksAdVideoPlayConfig);
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void prepareView(@NonNull ViewGroup containerView, @NonNull View clickView) {


        long beg = System.currentTimeMillis();
        // Registers the single view here only when the reflective lookup on the base class fails
        boolean hasLoadViews = true;
        try {
            // Looks up a declared method on BaseAdView by a decoded name, with parameters
            // ViewGroup and List. Finding it leaves hasLoadViews true, and this method then
            // registers nothing.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException noSuchMethodExceptionE) {
            noSuchMethodExceptionE.printStackTrace();
            hasLoadViews = false;
        }
        // On the fallback path a warning is logged, and clickView becomes a one-element list.
        // loadViews then applies its own container fallback and its null checks.
        if (!hasLoadViews) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            loadViews(containerView, clickViews);
        }
        long end = System.currentTimeMillis();
        if (end - beg > 1710472567652L){
            System.out.println((end - beg) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
