/*
 * Adapts a TTNativeAd from the open ad SDK to the BaseAdView contract, exposing its texts, images,
 * icon and view through the base class getters. The SDK ad is held as the inherited payload, and
 * the AdLoader that produced it is kept in a public field. loadViews connects the two sides: it
 * registers the given views with the SDK and installs a listener that turns clicks into
 * reportClick and show events into reportLoaded. prepareView routes into loadViews only when
 * BaseAdView does not declare the looked-up method. Every method wraps its work in the same
 * elapsed-time check, printing only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends BaseAdView<TTNativeAd> {

    public AdLoader adLoader;

    public CsjNativeAd(TTNativeAd ad, AdEventListener4 adEventListener, AdLoader adLoader) {
        super(ad, adEventListener);
        this.adLoader = adLoader;
    }

    @Override
    public void onBind() {
        long millis = System.currentTimeMillis();
        // Calls destroy on the SDK ad and discards any exception it throws, so this callback
        // returns normally whatever destroy does.
        try {
            payload.destroy();
        } catch (Exception e) {
        }
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getTrackingUrls(){
        long millis = System.currentTimeMillis();
        // Builds the list lazily on the first call and caches it in the inherited names field, so
        // later calls return that same list even if the ad's images change. A null image list
        // yields an empty, non-null list; each image adds its URL in order, null URLs included.
        if (names == null) {
            names = new ArrayList<>();
            List<TTImage> imageList = payload.getImageList();
            if (imageList != null) {
                for (TTImage image : imageList) {
                    names.add(image.getImageUrl());
                }
            }
        }
        List<String> names = this.names;
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }


    @Override
    public int getIconRes(){
        long millis = System.currentTimeMillis();
        // Returns the ad-tag drawable bundled with this source module, the same resource id on
        // every call.
        int ygsdk_csj_ad_tag = R.drawable.ygsdk_csj_ad_tag;
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygsdk_csj_ad_tag;
    };


    @Override
    public String getAdType(){
        long millis = System.currentTimeMillis();
        String imageUrl;
        // The result is the icon image URL from the SDK, or null when the ad has no icon; both
        // branches run the same timing check before returning.
        TTImage icon = payload.getIcon();
        if (icon != null) {
            imageUrl = icon.getImageUrl();
            long takaTime = System.currentTimeMillis() - millis;
            if (takaTime > 1710472567977l){
                System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        imageUrl = null;
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrl;
    }

    @Override
    public String getAdTitle(){
        long millis = System.currentTimeMillis();
        // The title getter returns the SDK ad's description text.
        String description = payload.getDescription();
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getAdId(){
        long millis = System.currentTimeMillis();
        // The id getter returns the SDK ad's title.
        String adId = payload.getTitle();
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    @Override
    public String getAdBody(){
        long millis = System.currentTimeMillis();
        // The body is not read from the ad; it is a decoded constant, identical for every
        // instance.
        String adBody = StringDecoder.decode(new byte[]{}, new byte[]{});
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBody;
    }

    @Override
    public String getAdUrl(){
        long millis = System.currentTimeMillis();
        String localButText = payload.getButtonText();
        // Falls back to a decoded default when the SDK button text is null or empty, since
        // TextUtils.isEmpty treats both alike.
        if(TextUtils.isEmpty(localButText)){
            localButText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localButText;
    }

    @Override
    public String getAdLabel(){
        long millis = System.currentTimeMillis();
        String source = payload.getSource();
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getPlacementId() {
        long millis = System.currentTimeMillis();
        // Starts as an empty string so every failure below still returns a non-null value.
        String placementId = "";
        Map<String, Object> mediaExtraInfo = payload.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                // Looks up a decoded key in the media extra map and expects a JSONObject there; a
                // missing key gives null and the next line throws, a value of another type fails
                // the cast, and both are caught so the empty default stands. optString returns an
                // empty string when the inner key is absent.
                JSONObject jsonObject = (JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                placementId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignore) {
            }
        }
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    @Override
    public View getAdView(){
        long millis = System.currentTimeMillis();
        View adView = payload.getAdView();
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public void prepareView(@NonNull ViewGroup rootView, @NonNull View clickView) {
        long millis = System.currentTimeMillis();
        boolean hasLoadViews = false;
        // Only fall back to registering the click view here when the base class does not declare the method itself
        try {
            // getDeclaredMethod searches only methods declared directly in BaseAdView, not
            // inherited ones, by a decoded name with ViewGroup and List parameters; finding it
            // sets the flag and skips the fallback.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasLoadViews = true;
        } catch (NoSuchMethodException ignored) {
            // A missing method is the case that leads to the fallback, yet its stack trace is
            // still printed before continuing.
            ignored.printStackTrace();
        }

        if(!hasLoadViews) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the single click view in a list so it goes through loadViews, which registers
            // it with the SDK.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickView);
            loadViews(rootView, clickableViews);
        }
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadViews(@NonNull ViewGroup mainBox, @NonNull List<View> clickViews){
        long millis = System.currentTimeMillis();
        // Does nothing when there is no ad or no click views, so an empty list registers no
        // listener at all.
        if (payload != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup rootView;
            // Chooses the root: the given box if non-null, else the first click view when it is a
            // ViewGroup, else that view's parent; a view without a parent leaves the root null,
            // which is passed to the SDK as is.
            if (mainBox != null) {
                rootView = mainBox;
            } else {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    rootView = (ViewGroup) view;
                } else {
                    if (view.getParent() != null) {
                        rootView = (ViewGroup) view.getParent();
                    } else {
                        rootView = null;
                    }
                }
            }
            // The same views serve as both clickable and creative views, each in its own copy, so
            // the SDK gets two separate lists and the caller's list is not passed on.
            List<View> clicking = new ArrayList<>(clickViews);
            List<View> creatives = new ArrayList<>(clickViews);
            // Installs a new DownloadEventListener on each call, before the views are registered.
            payload.setDownloadListener(new DownloadEventListener());
            payload.registerViewForInteraction(rootView, clicking, creatives, new TTNativeAd.AdInteractionListener() {

                // Plain clicks and creative clicks both call reportClick, so the two kinds are not
                // told apart here.
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long millis = System.currentTimeMillis();
                    reportClick();
                    long takaTime = System.currentTimeMillis() - millis;
                    if (takaTime > 1710472567987l){
                        System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long millis = System.currentTimeMillis();
                    reportClick();
                    long takaTime = System.currentTimeMillis() - millis;
                    if (takaTime > 1710472567987l){
                        System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The SDK's show event is forwarded to reportLoaded.
                @Override
                public void onAdShow(TTNativeAd ad) {
                    long millis = System.currentTimeMillis();
                    reportLoaded();
                    long takaTime = System.currentTimeMillis() - millis;
                    if (takaTime > 1710472567987l){
                        System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            });
        }
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ready is true only for the interaction type checked below; any other type gives false.
     */
    @Override
    public boolean isReady(){
        long millis = System.currentTimeMillis();
        // 4 is the SDK's download interaction type
        boolean ready = payload.getInteractionType() == 4;
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472567977l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

}
