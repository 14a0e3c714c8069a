/*
 * Adapts an SDK NativeResponse to the BaseAdView contract: accessors pass response fields through
 * to the base getters, getAdView builds and renders one XNativeView, and loadViews registers views
 * for interaction. The interaction callbacks report back to the base class: an exposure records an
 * impression against the resolved anchor view and calls reportLoaded, and a click calls
 * reportClick. prepareView falls back to loadViews with a single view when a reflective lookup on
 * BaseAdView fails. getAdView needs a non-null context, which comes from the constructor or
 * setContext.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends BaseAdView<NativeResponse> {
   /**
    * Only getAdView reads this; while it is null, no view is built.
    */
   private Context context;
   /**
    * Created on the first successful getAdView call and returned unchanged on every later call.
    */
   private XNativeView nativeView;

   public BaiduNativeAd3(Context context, NativeResponse response, AdEventListener4 listener) {
      super(response, listener);
      this.setContext(context);
   }

   @Override
   public String getAdTitle() {
      return this.payload.getDesc();
   }

   public void setContext(Context context) {
      this.context = context;
   }

   @Override
   public int getIconRes() {
      return R.mipmap.ygsdk_baidu_ad_logo;
   }

   @Override
   public void loadViews(@NonNull ViewGroup group, @NonNull List<View> views) {
      // Nothing is registered when there is no payload or the view list is empty; these null
      // checks run despite the annotations.
      if (this.payload != null && views != null && views.size() > 0) {
         View anchor = group;
         ViewGroup container;
         if (group == null) {
            // Without a container, use the first view itself or its parent
            resolve: {
               View first = views.get(0);
               if (first instanceof ViewGroup) {
                  anchor = (View)((ViewGroup)first);
               } else {
                  // A non-group first view with no parent leaves both container and anchor null,
                  // and registration still goes ahead with those nulls.
                  if (first.getParent() == null) {
                     container = null;
                     anchor = null;
                     break resolve;
                  }

                  anchor = (View)((ViewGroup)first.getParent());
               }

               ViewGroup parentGroup = (ViewGroup)anchor;
               group = (ViewGroup)anchor;
               container = parentGroup;
            }
         } else {
            container = group;
         }

         // Held in a final local so the anonymous listener can capture it; exposure records the
         // impression against this view.
         final View impressionView = anchor;
         // The same list is passed for both view-list arguments.
         this.payload.registerViewForInteraction(container, views, views, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
               LogUtil.logWarn(null,
                       StringDecoder.decode(new byte[]{}, new byte[]{}));

               BaiduNativeAd3.this.payload.recordImpression(impressionView);
               BaiduNativeAd3.this.reportLoaded();
            }

            @Override
            public void onAdClick() {
               LogUtil.logWarn(null,
                       StringDecoder.decode(new byte[]{}, new byte[]{}));

               BaiduNativeAd3.this.reportClick();
            }

            @Override
            public void onADExposureFailed(int errorCode) {
            }

            @Override
            public void onADStatusChanged() {
            }

            @Override
            public void onAdUnionClick() {
            }
         });
      }

   }

   @Override
   public String getCacheKey() {
      return this.payload.getBaiduLogoUrl();
   }

   @Override
   public List<String> getTrackingUrls() {
      // Built once and cached in names, even when it stays empty, so later calls return that same
      // list. A non-empty single image URL takes priority, and the multi-picture URLs are used
      // only when it is empty.
      if (this.names == null) {
         this.names = new ArrayList<>();
         if (!TextUtils.isEmpty(this.payload.getImageUrl())) {
            this.names.add(this.payload.getImageUrl());
         } else if (this.payload.getMultiPicUrls() != null && this.payload.getMultiPicUrls().size() > 0) {
            this.names.addAll(this.payload.getMultiPicUrls());
         }
      }

      return this.names;
   }

   @Override
   public String getAdType() {
      return this.payload.getIconUrl();
   }

   @Override
   public String getAdUrl() {
      int resId;
      // Picks a button label: action type 2 gives the download string and any other type gives the
      // detail string. The text is read through AppContext, not the stored context.
      if (this.isReady()) {
         resId = R.string.baidu_ad_btn_ad_download;
      } else {
         resId = R.string.baidu_ad_btn_ad_detail;
      }

      return AppContext.getContext().getResources().getString(resId);
   }

   @Override
   public String getAdLabel() {
      return this.payload.getBrandName();
   }

   @Override
   public View getAdView() {
      if (this.context == null) {
         LogUtil.logWarn(null,
                 StringDecoder.decode(new byte[]{}, new byte[]{}));

         return null;
      } else {
         if (this.nativeView == null) {
            this.nativeView = new XNativeView(this.context);
            this.nativeView.setShowProgress(true);
            // Progress colors are packed ARGB ints, the form Android color setters take.
            this.nativeView.setProgressBarColor(-7829368);
            this.nativeView.setProgressBackgroundColor(-16777216);
            this.nativeView.setProgressHeightInDp(1);
            // The payload is attached before render so that the view draws this ad.
            this.nativeView.setNativeItem(this.payload);
            this.nativeView.render();
         }

         return this.nativeView;
      }
   }

   @Override
   public void prepareView(@NonNull ViewGroup group, @NonNull View view) {
      boolean found = false;

      // Register the single view ourselves only when the base class lacks the (ViewGroup, List) method
      String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
      try {
         // getDeclaredMethod sees only methods declared on BaseAdView itself, not inherited ones;
         // a NoSuchMethodException is printed, and control falls through to manual registration.
         BaseAdView.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
         found = true;
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }

      if (!found) {
         LogUtil.logWarn(null,
                 StringDecoder.decode(new byte[]{}, new byte[]{}));

         ArrayList<View> views = new ArrayList<>();
         views.add(view);
         this.loadViews(group, views);
      }

   }

   @Override
   public String getAdId() {
      return this.payload.getTitle();
   }

   @Override
   public boolean isReady() {
      // True only for action type 2, which also selects the download label in getAdUrl.
      return this.payload.getAdActionType() == 2;
   }

   @Override
   public String getAdBody() {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   @Override
   public void onBind() {
   }


}
