package unnamed;

/** Listener of one ad request as the screens see it: every callback does nothing until overridden. */
public class AdListenerAdapter {

    public void onAdLoaded() {
    }

    public void onAdReady() {
    }

    public void onAdFailed(String message) {
    }

    public void onAdFailed(ResultInfo info) {
    }

    public void onAdFailure(ResultInfo info) {
    }

    public void onAdError(String message) {
    }

    public void onAdError(ResultInfo info) {
    }

    public void onAdShowFailed(ResultInfo info) {
    }

    public void onAdShown() {
    }

    public void onAdShowed() {
    }

    public void onAdExposed() {
    }

    public void onAdRendered() {
    }

    public void onAdClicked() {
    }

    public void onAdPause() {
    }

    public void onAdPaused() {
    }

    public void onAdClosed() {
    }

    public void onAdDismissed() {
    }

    public void onAdComplete() {
    }

    public void onVideoFinish() {
    }

    public void onSkippedVideo() {
    }

    public void onRewardFinish() {
    }

    public void onAdRewarded() {
    }

    public void onStimulateSuccess() {
    }

    public void onSuccess() {
    }

    public void onSuccess(ResultInfo info) {
    }

    public void onError(String message) {
    }
}
