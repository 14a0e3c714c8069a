/*
 * Adapts a TTNativeAd payload to the BaseAdView accessors. Title, source label, description, view,
 * icon URL and interaction type come from the payload, and the ad ID comes from the loader. The
 * text and view accessors return null when their source is null.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** A Pangle native ad as the app's ad views show it. */
public class AdWrapper extends BaseAdView<TTNativeAd> {
    /**
     * May be null, in which case getAdId returns null.
     */
    private final AdLoader loader;

    public AdWrapper(TTNativeAd ad, AdEventListener4 listener, AdLoader loader) {
        super(ad, listener);
        this.loader = loader;
    }

    @Override
    public String getAdTitle() {
        return payload == null ? null : payload.getTitle();
    }

    @Override
    public String getAdLabel() {
        return payload == null ? null : payload.getSource();
    }

    @Override
    public String getAdId() {
        return loader == null ? null : loader.getAdId();
    }

    @Override
    public View getAdView() {
        return payload == null ? null : payload.getAdView();
    }

    @Override
    public String getAdBody() {
        return payload == null ? null : payload.getDescription();
    }

    @Override
    public int getIconRes() {
        // Zero means there is no local icon resource; the icon comes from getAdUrl.
        return 0;
    }

    @Override
    public String getAdUrl() {
        // Null when there is no payload or the payload has no icon.
        return payload == null || payload.getIcon() == null ? null : payload.getIcon().getImageUrl();
    }

    @Override
    public String getAdType() {
        // The interaction type is passed as its decimal string.
        return payload == null ? null : String.valueOf(payload.getInteractionType());
    }

    @Override
    public List<String> getTrackingUrls() {
        // A fresh empty list on each call.
        return new ArrayList<>();
    }

    @Override
    public boolean isReady() {
        // Ready as soon as a payload is present.
        return payload != null;
    }

    @Override
    public void onBind() {
    }
}
