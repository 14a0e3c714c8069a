/*
 * Builds a view holder for an ad from an integer code, in two families: createAdViewByLayout
 * returns an AdViewHolder for interaction, countdown, layout and news views, and
 * createExtendedAdViewByType returns a NativeAdViewHolder for native, feed, marquee and banner
 * views. Before the code is looked at, both can swap in a fixed fallback holder when cacheFilter
 * is set and the supplied ad has neither tracking URLs nor an ad view, as judged by isAdEmpty.
 * createAdView and createExtendedAdView are the short entry points and always pass true for that
 * filter. No state is kept between calls, and each call constructs a new holder from the given
 * context and container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds only static methods and no fields, so calls from any thread share nothing here beyond the
 * objects passed in.
 */
public class AdViewFactory {

    /**
     * Returns true only when both signs of content are absent: the tracking URL list is null or
     * empty, and getAdView() returns null. For example, an empty list with a null view gives true,
     * while one URL with a null view, or no URLs with a view present, gives false. The null test
     * short-circuits before isEmpty(), so a null list does not throw. The argument itself must not
     * be null, and both callers check that before calling.
     */
    private static boolean isAdEmpty(@NonNull BaseAdView<?> baseAdView) {
        long time = System.currentTimeMillis();
        boolean result = (baseAdView.getTrackingUrls() == null || baseAdView.getTrackingUrls().isEmpty()) &&
                baseAdView.getAdView() == null;
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1710472568346L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Picks the holder for an interaction-style layout code; with cacheFilter set, an empty ad
     * overrides the code. A null baseAdView skips the empty check entirely, so the switch alone
     * decides the result. The ad is not bound to the holder here, only used for the check.
     */
    public static AdViewHolder createAdViewByLayout(int layout, Context context, ViewGroup container, BaseAdView<?> baseAdView, boolean cacheFilter) {
        long time = System.currentTimeMillis();
        // The empty check runs before the switch, so an empty ad with layout 17 or 50 still yields
        // InteractionAdView5, the same class that layout 16 maps to. With cacheFilter false, an
        // empty ad goes through the normal mapping instead.
        if (cacheFilter && baseAdView != null && isAdEmpty(baseAdView)) {
            InteractionAdView5 adViewHolder = new InteractionAdView5(context, container);
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1710472568346L)
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adViewHolder;
        }
        // Each listed code maps to exactly one holder class. Any code not listed, such as 1, 10 or
        // 21, reaches the default branch. Java matches case labels by value, so cases 16 and 50,
        // written after default, are still selected for their own codes.
        switch (layout) {
            case 17: {
                // Layout 17 gives CountdownAdView2, while layout 26 further down gives
                // CountdownAdView; the two countdown codes are not interchangeable.
                CountdownAdView2 countdownAdView2 = new CountdownAdView2(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return countdownAdView2;
            }
            // Layout 6 gives NativeInteractionAdView, not the NaiveInteractionAdView used by the
            // default branch; the two names differ by one letter but are separate classes.
            case 6: {
                NativeInteractionAdView nativeInteractionAdView = new NativeInteractionAdView(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeInteractionAdView;
            }
            case 7: {
                InteractionStyle3ViewHolder interactionStyle3ViewHolder = new InteractionStyle3ViewHolder(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return interactionStyle3ViewHolder;
            }
            case 8: {
                InteractionAdViewHolder adViewHolder8 = new InteractionAdViewHolder(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adViewHolder8;
            }
            case 9: {
                InteractionAdView2 interactionAdView2 = new InteractionAdView2(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return interactionAdView2;
            }
            case 25: {
                InteractionAdView ad = new InteractionAdView(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ad;
            }
            case 26: {
                CountdownAdView adView26 = new CountdownAdView(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adView26;
            }
            // Layout 33 maps to the class named with 13; the code value and the name suffix
            // differ, so look up classes by the case value, not by the name.
            case 33: {
                NativeInteractionStyle13View adView13View = new NativeInteractionStyle13View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adView13View;
            }
            // Layouts 18, 19 and 20 each map to the view class carrying the same number in its
            // name.
            case 18: {
                AdLayout18View adLayout18View = new AdLayout18View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adLayout18View;
            }
            case 19: {
                AdLayout19View adLayout19View = new AdLayout19View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adLayout19View;
            }
            case 20: {
                AdLayout20View adLayout20View = new AdLayout20View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adLayout20View;
            }
            // Fallback for every unlisted layout code, including negative values and 0. A caller
            // that passes a mistyped code therefore gets a NaiveInteractionAdView rather than an
            // error.
            default: {
                NaiveInteractionAdView naiveInteractionAdView = new NaiveInteractionAdView(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return naiveInteractionAdView;
            }
            // Same class as the empty-ad fallback at the top of this method, so for layout 16 the
            // filter does not change the outcome.
            case 16: {
                InteractionAdView5 adView5 = new InteractionAdView5(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adView5;
            }
            // Layout 50 is the only code in this method that produces NewsSingleImageView.
            case 50: {
                NewsSingleImageView newsSingleImageView = new NewsSingleImageView(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return newsSingleImageView;
            }
        }
    }

    /**
     * Picks the holder for a native ad type code and mirrors createAdViewByLayout: the empty-ad
     * check comes first, then the switch. Unlike the layout method, one case also reads the ad's
     * tracking URLs, so baseAdView can affect the result even when cacheFilter is false.
     */
    public static NativeAdViewHolder createExtendedAdViewByType(int type, Context context, ViewGroup container, BaseAdView<?> baseAdView, boolean cacheFilter) {
        long time = System.currentTimeMillis();
        // An empty ad with cacheFilter set yields BasicNativeAdView whatever the type, the same
        // class case 15 returns. A null baseAdView bypasses this check and goes straight to the
        // switch.
        if (cacheFilter && baseAdView != null && isAdEmpty(baseAdView)) {
            BasicNativeAdView baseNativeAdView = new BasicNativeAdView(context, container);
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1710472568346L)
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return baseNativeAdView;
        }
        // Types 3 and 4 can both give NativeAdView2. Types 21 and 22 share MarqueeNativeAdView,
        // and types 23 and 24 share BannerAdView; in each pair only the third constructor argument
        // differs. Unlisted types such as 2, 5 or 12 fall to NativeAdViewHolder2.
        switch (type) {
            case 1: {
                NativeAdType1View nativeAdType1View = new NativeAdType1View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType1View;
            }
            case 3: {
                NativeAdView2 nativeAdView = new NativeAdView2(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdView;
            }
            // The baseAdView null check is needed because a null ad passes the filter above and
            // arrives here. Two or more URLs give the template, while null, zero or one URL gives
            // NativeAdView2. With cacheFilter set, an ad that reaches this case with zero URLs
            // must have a non-null ad view.
            case 4: {
                // several tracking urls get the template view
                if (baseAdView != null && baseAdView.getTrackingUrls() != null && baseAdView.getTrackingUrls().size() > 1) {
                    NativeAdTemplate nativeAdTemplate = new NativeAdTemplate(context, container);
                    long costTime = System.currentTimeMillis() - time;
                    if (costTime > 1710472568346L)
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return nativeAdTemplate;
                }
                // Reached when the ad is null, has no URL list, or has at most one URL.
                NativeAdView2 nativeAdView2 = new NativeAdView2(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdView2;
            }
            case 10: {
                NativeAdView3 nativeAdView3 = new NativeAdView3(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdView3;
            }
            case 11: {
                NativeFeedAdView nativeFeedAdView = new NativeFeedAdView(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeFeedAdView;
            }
            case 13: {
                // Type 13 maps to the class named with 7, and type 14 maps to the class named with
                // 14; match classes by case value rather than by name.
                NativeAdStyle7View nativeAdStyle7View = new NativeAdStyle7View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdStyle7View;
            }
            case 14: {
                NativeAdType14View nativeAdType14View = new NativeAdType14View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType14View;
            }
            case 15: {
                BasicNativeAdView basicNativeAdView15 = new BasicNativeAdView(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return basicNativeAdView15;
            }
            case 21: {
                // Type 21 passes 3 as the extra argument, and type 22 below passes 2; both build
                // the same class.
                MarqueeNativeAdView marqueeNativeAdView = new MarqueeNativeAdView(context, container, 3);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return marqueeNativeAdView;
            }
            case 22: {
                MarqueeNativeAdView marqueeNativeAdView19 = new MarqueeNativeAdView(context, container, 2);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return marqueeNativeAdView19;
            }
            case 23: {
                // Type 23 passes 2 and type 24 passes 3, which is the reverse of the marquee pair,
                // so the argument value does not follow the type code's order.
                BannerAdView bannerAdView = new BannerAdView(context, container, 2);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return bannerAdView;
            }
            case 24: {
                BannerAdView bannerAdView23 = new BannerAdView(context, container, 3);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return bannerAdView23;
            }
            case 34: {
                // Types 34 through 49, 55 and 56 each map to the view class whose name carries the
                // same number.
                NativeAdType34View nativeAdType34View = new NativeAdType34View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType34View;
            }
            case 35: {
                NativeAdType35View nativeAdType35View = new NativeAdType35View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType35View;
            }
            case 36: {
                NativeAdType36View nativeAdType36View = new NativeAdType36View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType36View;
            }
            case 37: {
                NativeAdType37View nativeAdType37View = new NativeAdType37View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType37View;
            }
            case 38: {
                NativeAdType38View nativeAdType38View = new NativeAdType38View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType38View;
            }
            case 39: {
                NativeAdType39View nativeAdType39View = new NativeAdType39View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType39View;
            }
            case 40: {
                NativeAdType40View nativeAdType40View = new NativeAdType40View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType40View;
            }
            case 41: {
                NativeAdType41View nativeAdType41View = new NativeAdType41View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType41View;
            }
            case 42: {
                NativeAdType42View nativeAdType42View = new NativeAdType42View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType42View;
            }
            case 43: {
                NativeAdType43View nativeAdType43View = new NativeAdType43View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType43View;
            }
            case 44: {
                NativeAdType44View nativeAdType44View = new NativeAdType44View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType44View;
            }
            case 45: {
                NativeAdType45View nativeAdType45View = new NativeAdType45View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType45View;
            }
            case 46: {
                NativeAdType46View nativeAdType46View = new NativeAdType46View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType46View;
            }
            case 47: {
                NativeAdType47View nativeAdType47View = new NativeAdType47View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType47View;
            }
            case 48: {
                NativeAdType48View nativeAdType48View = new NativeAdType48View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType48View;
            }
            case 49: {
                NativeAdType49View nativeAdType49View = new NativeAdType49View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType49View;
            }
            case 55: {
                NativeAdType55View nativeAdType55View = new NativeAdType55View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType55View;
            }
            case 56: {
                NativeAdType56View nativeAdType56View = new NativeAdType56View(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdType56View;
            }
            case 57: {
                // Type 57 is the only type served by a class from the imported style package, not
                // from this package.
                NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdStyle29;
            }
            // Fallback for every unlisted type code, so an unknown type yields NativeAdViewHolder2
            // instead of failing.
            default: {
                NativeAdViewHolder2 nativeAdViewHolder = new NativeAdViewHolder2(context, container);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1710472568346L)
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nativeAdViewHolder;
            }
        }
    }

    /**
     * Forwards to createExtendedAdViewByType with cacheFilter fixed at true, so a non-null empty
     * ad always gets BasicNativeAdView. Callers that need the type-based holder for an empty ad
     * must call createExtendedAdViewByType directly with false.
     */
    public static NativeAdViewHolder createExtendedAdView(int type, Context context, ViewGroup container, BaseAdView<?> baseAdView) {
        long time = System.currentTimeMillis();
        // The returned holder is passed through unchanged; no binding or setup happens in this
        // wrapper.
        NativeAdViewHolder nativeAdViewHolder = createExtendedAdViewByType(type, context, container, baseAdView, true);
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1710472568346L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return nativeAdViewHolder;
    }

    /**
     * Forwards to createAdViewByLayout with cacheFilter fixed at true, so a non-null empty ad
     * always gets InteractionAdView5 regardless of layout. Passing a null ad skips that check, and
     * the layout code alone decides.
     */
    public static AdViewHolder createAdView(int layout, Context context, ViewGroup container, BaseAdView<?> baseAdView) {
        long time = System.currentTimeMillis();
        // The wrapper adds no handling of its own; the holder from createAdViewByLayout is
        // returned as is.
        AdViewHolder adViewHolder = createAdViewByLayout(layout, context, container, baseAdView, true);
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1710472568346L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adViewHolder;
    }
}
