/*
 * Loads one native unified ad through the ad SDK for a bidding slot and plugs it into the
 * inherited bidding, show and lifecycle flow. onLoadReport registers an SDK listener and requests
 * a single ad; on success the first returned item becomes nativeAd, its eCPM and extra info go to
 * updatePrice and applyConfigMap, a NativeUnifiedAdWrapper is built, loaded is set and the
 * listener told. On no ad it calls sendBidRequest, logs the SDK error, resets state and records
 * the error text. Later win and loss notices, style filling, resume and destroy all act on the
 * stored nativeAd. The static accessors give the anonymous listener a path to the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdLoader extends BiddingRewardVideoAd {
   /**
    * Null until onADLoaded stores the first item of a non-empty list. fillStyle, the bid notices,
    * destroy and onResume skip it while null, but getExtraInfoJson reads it directly, so that
    * method and getReportData need a completed load.
    */
   private NativeUnifiedADData nativeAd;

   /**
    * Only hands everything to the base class; no SDK request is made until onLoadReport runs.
    */
   public NativeUnifiedAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem slotInfo, AdEventListener4 adEventListener, ContainerState status, String logTag) {
      super(context, adBase, slotInfo, adEventListener, status, logTag);
   }

   /**
    * Stores the wrapper on the loader and returns the same reference, not any previous value.
    */
   public static BaseAdView setAdWrapper(NativeUnifiedAdLoader loader, BaseAdView adWrapper) {
      long startTime = System.currentTimeMillis();
      loader.adWrapper = adWrapper;
      long elapsed = System.currentTimeMillis() - startTime;
      // The time taken by the single field write is compared against a fixed millisecond
      // threshold; printing happens only above it, and the returned value is the same either way,
      // as in every method of this class.
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adWrapper;
   }

   /**
    * Returns loader.adListener as it is; getListenerCopy and getListenerSnapshot read the same
    * field and return the same reference, with nothing copied.
    */
   public static AdEventListener4 getAdListener(NativeUnifiedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      AdEventListener4 adListener = loader.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adListener;
   }

   public static NativeUnifiedADData getNativeAd(NativeUnifiedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      NativeUnifiedADData nativeAd = loader.nativeAd;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return nativeAd;
   }

   /**
    * Returns the flag that was passed in, not the previous value of loaded.
    */
   public static boolean setLoaded(NativeUnifiedAdLoader loader, boolean loaded) {
      long startTime = System.currentTimeMillis();
      loader.loaded = loaded;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return loaded;
   }

   public static AdEventListener4 getListenerCopy(NativeUnifiedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      AdEventListener4 adListener = loader.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adListener;
   }

   /**
    * Forwards the message to the inherited setError unchanged.
    */
   public static void applyError(NativeUnifiedAdLoader loader, String errMsg) {
      long startTime = System.currentTimeMillis();
      loader.setError(errMsg);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Calls resetState exactly as resetLoadState does; the two differ only in name.
    */
   public static void handleNoAd(NativeUnifiedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      loader.resetState();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Stores the ad on the loader and returns the argument, which lets the caller chain reads.
    */
   public static NativeUnifiedADData setNativeAd(NativeUnifiedAdLoader loader, NativeUnifiedADData nativeAd) {
      long startTime = System.currentTimeMillis();
      loader.nativeAd = nativeAd;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return nativeAd;
   }

   public static void resetLoadState(NativeUnifiedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      loader.resetState();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Plain read of the inherited slotId, used when the wrapper is built after a load.
    */
   public static String getSlotId(NativeUnifiedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      String slotId = loader.slotId;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return slotId;
   }

   public static String getLogTag(NativeUnifiedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      String logTag = loader.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return logTag;
   }

   public static AdEventListener4 getListenerSnapshot(NativeUnifiedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      AdEventListener4 adListener = loader.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adListener;
   }

   public static String getPosId(NativeUnifiedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      String posId = loader.posId;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return posId;
   }

   /**
    * Returns the JSON dug out of nativeAd by getExtraInfoJson, so any Throwable from that
    * reflection, including a null nativeAd, reaches the caller.
    */
   @Override
   public Object getReportData() throws Throwable {
      long startTime = System.currentTimeMillis();
      JSONObject object = getExtraInfoJson();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return object;
   }

   @Override
   public boolean canLoad() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
   }

   @Override
   public boolean hasActivity() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
   }

   @Override
   public NativeAdViewHolder wrapInView(NativeAdViewHolder adResponse) {
      long startTime = System.currentTimeMillis();
      // Holders of the NativeAdStyle29 type get the app's version, author, privacy and permission
      // details before the base class wraps them; other holders go straight to super.
      if (adResponse instanceof NativeAdStyle29) {
         this.fillStyle((NativeAdStyle29) adResponse);
      }

      NativeAdViewHolder result = super.wrapInView(adResponse);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   @Override
   public void onLoadReport() {
      long startTime = System.currentTimeMillis();
      // The listener runs whenever the SDK reports a result for the request made below, and writes
      // its outcome back into this loader.
      NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
         @Override
         public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADDataList) {
            long startTime = System.currentTimeMillis();
            // A null or empty list falls through to resetLoadState without telling adListener
            // anything.
            if (nativeUnifiedADDataList != null && !nativeUnifiedADDataList.isEmpty()) {
               // Only the first item is kept; any further ads in the list are ignored.
               NativeUnifiedAdLoader.setNativeAd(NativeUnifiedAdLoader.this, nativeUnifiedADDataList.get(0));
               // nativeAd has to be stored first because getNativeAd reads the field that
               // setNativeAd just wrote.
               NativeUnifiedAdLoader.this.updatePrice(NativeUnifiedAdLoader.getNativeAd(NativeUnifiedAdLoader.this).getECPM(), NativeUnifiedAdLoader.getNativeAd(NativeUnifiedAdLoader.this).getECPMLevel());
               NativeUnifiedAdLoader.this.applyConfigMap(NativeUnifiedAdLoader.getNativeAd(NativeUnifiedAdLoader.this).getExtraInfo());
               // The wrapper is given the slot id, the request's unit id, posId and the listener
               // as they stand at this moment.
               NativeUnifiedAdLoader.setAdWrapper(NativeUnifiedAdLoader.this, new NativeUnifiedAdWrapper(NativeUnifiedAdLoader.getNativeAd(NativeUnifiedAdLoader.this), NativeUnifiedAdLoader.getSlotId(NativeUnifiedAdLoader.this), NativeUnifiedAdLoader.this.getAdRequest().getUnitId(), NativeUnifiedAdLoader.getPosId(NativeUnifiedAdLoader.this), NativeUnifiedAdLoader.getListenerSnapshot(NativeUnifiedAdLoader.this)));
               // loaded is set before onAdLoaded fires, so the listener already sees the loader as
               // loaded.
               NativeUnifiedAdLoader.setLoaded(NativeUnifiedAdLoader.this, true);
               if (NativeUnifiedAdLoader.getAdListener(NativeUnifiedAdLoader.this) != null) {
                  NativeUnifiedAdLoader.getListenerCopy(NativeUnifiedAdLoader.this).onAdLoaded();
               }

               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1710472567889L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return;
            }

            // Clears load state for the empty-result case.
            NativeUnifiedAdLoader.resetLoadState(NativeUnifiedAdLoader.this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567889L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onNoAD(AdError adError) {
            long startTime = System.currentTimeMillis();
            // Called with an empty string, zero and 3 before the failure is logged and the state
            // reset.
            NativeUnifiedAdLoader.this.sendBidRequest("", 0, 3);
            // Logs the SDK error code and message between decoded text pieces under this loader's
            // tag.
            LogUtil.logError(NativeUnifiedAdLoader.getLogTag(NativeUnifiedAdLoader.this),
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + adError.getErrorMsg());
            // resetState runs before setError, so the error text is written after the reset and
            // not by it.
            NativeUnifiedAdLoader.handleNoAd(NativeUnifiedAdLoader.this);
            // The recorded error is the numeric code, a separator and the SDK message joined into
            // one string.
            NativeUnifiedAdLoader.applyError(NativeUnifiedAdLoader.this,
                  adError.getErrorCode()
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + adError.getErrorMsg());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567889L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      };
      // TextUtils.isEmpty treats both null and an empty string as empty; only a non-empty
      // extraParam selects the four-argument constructor.
      NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(this.extraParam) ? new NativeUnifiedAD(this.context, this.posId, adListener) : new NativeUnifiedAD(this.context, this.posId, adListener, this.extraParam);
      // Asks the SDK for exactly one ad, matching the listener's use of only the first list item.
      nativeUnifiedAD.loadData(1);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onBidSelected(String sdkSource, int bidCents) {
      long startTime = System.currentTimeMillis();
      // Without a loaded ad nothing is logged or sent.
      if (this.nativeAd != null) {
         // Logs unit id, posId, the given source and the given price before the notice goes out.
         LogUtil.logDebugChunked(this.logTag,
               StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdRequest().getUnitId()
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkSource
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidCents);
         // Passes the given price, the fixed code 1 and the source straight to the SDK's loss
         // notice.
         this.nativeAd.sendLossNotification(bidCents, 1, sdkSource);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onAdReady() {
      long startTime = System.currentTimeMillis();
      // The assignment compiles only because NativeUnifiedADData is an IBidding, so the win notice
      // goes through that interface.
      IBidding bidding = this.nativeAd;
      if (bidding != null) {
         // Sends the inherited floorPriceCents as the win price.
         bidding.sendWinNotification(this.floorPriceCents);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void showAd(Activity activityContext) {
      long startTime = System.currentTimeMillis();
      BaseAdView adWrapper = this.adWrapper;
      // When no wrapper exists, no listener is installed, but finishShow still runs.
      if (adWrapper != null) {
         // CompositeAdListener is built around adListener with a null second argument; the
         // onLoadReady override only delegates to super.
         adWrapper.setListener(new CompositeAdListener(this.adListener, null) {
            @Override
            public void onLoadReady() {
               long startTime = System.currentTimeMillis();
               super.onLoadReady();
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1710472567889L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }
         });
      }

      this.finishShow();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void fillStyle(NativeAdStyle29 style) {
      long startTime = System.currentTimeMillis();
      // The app info object is null-checked once, then fetched again for each of the four setters;
      // if either check fails the style is left unchanged.
      if (this.nativeAd != null && this.nativeAd.getAppMiitInfo() != null) {
         style.setVersionName(this.nativeAd.getAppMiitInfo().getVersionName());
         style.setAuthorName(this.nativeAd.getAppMiitInfo().getAuthorName());
         style.setPrivacyAgreement(this.nativeAd.getAppMiitInfo().getPrivacyAgreement());
         style.setPermissionsUrl(this.nativeAd.getAppMiitInfo().getPermissionsUrl());
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   // Reads the extra info JSON out of the SDK's internal objects by reflection.
   public JSONObject getExtraInfoJson() throws Throwable {
      // Takes nativeAd without a null check; ad.getClass() throws NullPointerException when no ad
      // has loaded.
      long startTime = System.currentTimeMillis();
      NativeUnifiedADData ad = this.nativeAd;
      Object inner = ReflectUtil.getFieldValue(ad, ad.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      // A null first-level field value likewise makes inner.getClass() throw.
      Object data = ReflectUtil.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The last field is looked up on the superclass of data's runtime class, and a value that is
      // not a JSONObject fails the cast with ClassCastException.
      JSONObject object = (JSONObject) ReflectUtil.getFieldValue(data, data.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return object;
   }

   @Override
   public void destroy() {
      long startTime = System.currentTimeMillis();
      // Base cleanup runs first, then the SDK ad is destroyed; the nativeAd field keeps its
      // reference afterwards.
      super.destroy();
      if (this.nativeAd != null) {
         this.nativeAd.destroy();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onResume() {
      long startTime = System.currentTimeMillis();
      // The base class resumes first, then the SDK ad when one has loaded.
      super.onResume();
      if (this.nativeAd != null) {
         this.nativeAd.resume();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472567889L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
