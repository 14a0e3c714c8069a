/*
 * Implements AdListener2 with every callback empty and an empty ad id, for places that need a
 * listener but no reaction.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * 无操作默认回调
 */
public class NoOpAdCallback implements AdListener2 {

  @Override
  public void onAdFailed(ContentAdType type, String msg) {

  }

  @Override
  public void onAdClosed() {

  }

  @Override
  public void onAdShown(ContentAdType type) {

  }

  @Override
  public void onAdClicked(ContentAdType type) {

  }

  @Override
  public void onAdLoaded(ContentAdType type) {

  }

  @Override
  public String getAdId() {
    return "";
  }

  @Override
  public void onLoaded() {

  }

  @Override
  public void onLoadedError(String errMsg) {

  }
}
