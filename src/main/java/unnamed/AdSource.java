/*
 * Contract for one ad source: availability for a loader, its channel name, priority, and
 * notifications of load success with a show flag, or of an integer error code.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdSource {

  /** 是否可用 */
  boolean isAvailable(AdLoader adLoader);

  /** 这个广告源对应的广告渠道 */
  String getChannelName();

  int getPriority();

  /** 通知加载完毕了。 */
  void notifyLoaded(AdLoader adLoader, boolean show);

  /** 通知加载失败了。 */
  void notifyError(int errorCode);
}
