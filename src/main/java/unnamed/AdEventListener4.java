/*
 * Callback contract for ad load and display events; implementers must supply every method except
 * onAdShowed, which defaults to doing nothing.
 */
package unnamed;

public interface AdEventListener4 {
  void onLoadStart();
  void onLoadFinish();
  void onLoadError();
  void onLoadCancel();
  void onLoadReady();
  void onAdClicked();
  void onAdClosed();
  void onAdFailed(String errorMessage);
  void onAdLoaded();
  void onSkippedVideo();

  default void onAdShowed() {
  }
}
