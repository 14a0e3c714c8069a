/*
 * Adapts a Baidu NativeResponse, read through the inherited payload field, to the BaseAdView
 * getters and binds it to caller-supplied views. Most text getters return one response field each,
 * getAdUrl picks a resource string by isReady, and getTrackingUrls builds a list of image URLs
 * once and caches it in names. loadViews registers the container and clickable views with the
 * response, and its listener records the impression and reports load and click back through the
 * base class. prepareView sends a single view into loadViews only when BaseAdView does not declare
 * the method it looks up by reflection.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends BaseAdView<NativeResponse> {

   public BaiduNativeAd2(NativeResponse response, AdEventListener4 listener) {
      super(response, listener);
   }

   @Override
   public String getAdTitle() {
      long currentTimeMillis = System.currentTimeMillis();
      // Returns the response's description, not its title; the title is what getAdId returns.
      String  string = payload.getDesc();

      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return string;
   }

   @Override
   public String getAdBody() {
      long currentTimeMillis = System.currentTimeMillis();
      // The body text is not taken from the response; it is a constant string decoded at run time.
      String  string = StringDecoder.decode(new byte[]{}, new byte[]{});
      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return string;
   }

   @Override
   public String getAdType() {
      long currentTimeMillis = System.currentTimeMillis();
      // Returns the response's icon URL, despite the getter's name.
      String  string = payload.getIconUrl();

      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return string;
   }

   @Override
   public String getAdLabel() {
      long currentTimeMillis = System.currentTimeMillis();
      // Returns the response's brand name.
      String  string = payload.getBrandName();

      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return string;
   }

   @Override
   public String getAdId() {
      long currentTimeMillis = System.currentTimeMillis();
      // Returns the response's title, so the ad's id here is its title text.
      String  string = payload.getTitle();

      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return string;
   }

   @Override
   public String getAdUrl() {
      long currentTimeMillis = System.currentTimeMillis();
      // The label depends on isReady: when the response's action type is 2 the download label is
      // used, for any other action type the detail label is used.
      String  string = AppContext.getContext().getResources().getString(this.isReady() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);

      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return string;
   }

   @Override
   public List<String> getTrackingUrls() {
      long currentTimeMillis = System.currentTimeMillis();

      // The list is built on the first call only and then reused, so later calls return the same
      // list even if the response's URLs change afterwards.
      if(this.names == null) {
         this.names = new ArrayList<>();
         // A single image URL takes priority: a response with both an image URL and multiple
         // pictures yields a list with just the one image URL.
         if(!TextUtils.isEmpty(payload.getImageUrl())) {
            this.names.add(payload.getImageUrl());
         } else if(payload.getMultiPicUrls() != null && payload.getMultiPicUrls().size() > 0) {
            this.names.addAll(payload.getMultiPicUrls());
         }
      }

      List<String>  urls = this.names;
      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return urls;
   }

   @Override
   public boolean isReady() {
      long currentTimeMillis = System.currentTimeMillis();
      // Ready means the action type equals 2; getAdUrl relies on this to choose between its two
      // labels.
      boolean  b = payload.getAdActionType() == 2;

      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return b;
   }

   @Override
   public View getAdView() {
      long currentTimeMillis = System.currentTimeMillis();
      // Always returns null; this adapter supplies no prebuilt view and is shown through the views
      // passed to loadViews or prepareView.
      View  view = null;
      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return view;
   }

   @Override
   public int getIconRes() {
      long currentTimeMillis = System.currentTimeMillis();
      // Returns the bundled Baidu logo mipmap from this module's resources.
      int  res = R.mipmap.ygsdk_baidu_ad_logo;

      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return res;
   }

   @Override
   public String getCacheKey() {
      long currentTimeMillis = System.currentTimeMillis();
      // The cache key is the response's Baidu logo URL, so two responses with the same logo URL
      // produce the same key.
      String  string = payload.getBaiduLogoUrl();

      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return string;
   }

   @Override
   public void onBind() {
      long currentTimeMillis = System.currentTimeMillis();

      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void loadViews( @NonNull ViewGroup viewGroup,  @NonNull List<View> views) {
      // Both start as the given container and are replaced only when viewGroup is null.
      ViewGroup payloadV = viewGroup;
      View interactionTarget = viewGroup;
      long currentTimeMillis = System.currentTimeMillis();

      // Registration needs a payload and at least one view; with a null or empty list the method
      // registers nothing.
      if(payload != null && views != null && views.size() > 0) {
         // Without a container, fall back to the first view or its parent
         if(viewGroup == null) {
            View firstView = views.get(0);
            // A first view that is itself a ViewGroup is used directly as the container and as the
            // view passed to recordImpression.
            if(firstView instanceof ViewGroup) {
               payloadV = (ViewGroup)firstView;
               interactionTarget = payloadV;
            } else if(firstView.getParent() != null) {
               payloadV = (ViewGroup)firstView.getParent();
               interactionTarget = payloadV;
            } else {
               // A first view with no parent leaves both null, and registration still goes ahead
               // with a null container.
               payloadV = null;
               interactionTarget = null;
            }
         }
         // Copied into a final local so the anonymous listener can pass the same view to
         // recordImpression when exposure fires.
         final View interactionView = interactionTarget;

         // The same list is passed as both view lists, so every supplied view is registered for
         // both roles.
         payload.registerViewForInteraction(payloadV, views, views, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
               long currentTimeMillis = System.currentTimeMillis();

               LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               ((NativeResponse)BaiduNativeAd2.getResponse(BaiduNativeAd2.this)).recordImpression(interactionView);
               BaiduNativeAd2.this.reportLoaded();

               long curStamp = System.currentTimeMillis()-currentTimeMillis;
               if (curStamp > 1710472567724L){
                  System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onAdClick() {
               long currentTimeMillis = System.currentTimeMillis();

               LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               // Clicks are forwarded to the base class through reportClick; no click details from
               // the SDK are passed on.
               BaiduNativeAd2.this.reportClick();

               long curStamp = System.currentTimeMillis()-currentTimeMillis;
               if (curStamp > 1710472567724L){
                  System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onADExposureFailed(int i) {
               long currentTimeMillis = System.currentTimeMillis();

               long curStamp = System.currentTimeMillis()-currentTimeMillis;
               if (curStamp > 1710472567724L){
                  System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onADStatusChanged() {
               long currentTimeMillis = System.currentTimeMillis();

               long curStamp = System.currentTimeMillis()-currentTimeMillis;
               if (curStamp > 1710472567724L){
                  System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onAdUnionClick() {
               long currentTimeMillis = System.currentTimeMillis();

               long curStamp = System.currentTimeMillis()-currentTimeMillis;
               if (curStamp > 1710472567724L){
                  System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }
         });
      }
      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void prepareView( @NonNull ViewGroup viewGroup,  @NonNull View view) {
      ViewGroup container = viewGroup;
      View interactableView = view;
      long currentTimeMillis = System.currentTimeMillis();

      boolean  hasMethod = false;
      // The method name is a constant decoded at run time and is looked up with the parameter
      // types ViewGroup and List.
      String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});

      // Only register here if the base class does not declare the method
      try {
         // getDeclaredMethod sees only methods declared directly on BaseAdView, not inherited
         // ones; finding one sets hasMethod and skips the registration below.
         BaseAdView.class.getDeclaredMethod(methodName, new Class[]{ViewGroup.class, List.class});
         hasMethod = true;
      } catch (NoSuchMethodException e) {
         // A missing method is not treated as an error: the trace is printed and execution
         // continues with hasMethod still false.
         e.printStackTrace();
      }

      if(!hasMethod) {
         LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Wraps the single view in a list so it goes through the same registration path as
         // loadViews callers.
         ArrayList<View> clickableViews = new ArrayList<>();
         clickableViews.add(interactableView);
         this.loadViews(container, clickableViews);
      }
      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Static accessor for an instance's payload; the exposure listener uses it and casts the result
    * back to NativeResponse.
    */
   public static Object getResponse(BaiduNativeAd2 baiduNativeAd) {
      long currentTimeMillis = System.currentTimeMillis();
      Object response = baiduNativeAd.payload;
      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567731L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return response;
   }
}
