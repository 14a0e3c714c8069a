/*
 * Baidu full-screen ad source that keeps FeedAdSource's construction unchanged and, on resume,
 * passes the resumed activity to the inherited handleActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BaiduFullScreenAd extends FeedAdSource {

    /**
     * Every argument goes straight to FeedAdSource; this class keeps no state of its own.
     */
    public BaiduFullScreenAd(Context context, AdBase selfKeySet, PositionConfigBean.PositionConfigItem selfItem, AdEventListener4 l1, ContainerState state, String adNetWorkName) {
        super(context, selfKeySet, selfItem, l1, state, adNetWorkName);
    }

    @Override
    public void onResume(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
      handleActivity(activity);
      long curStamp = System.currentTimeMillis()-currentTimeMillis;
      if (curStamp > 1710472567967L){
         System.out.println(curStamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
