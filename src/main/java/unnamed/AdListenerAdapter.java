package unnamed;

/**
 * Listener of one ad request as the screens see it: every callback does nothing until overridden, except that the
 * chain's own event names lead to the screen's ones (shown, rewarded, failed).
 */
public class AdListenerAdapter {

    public void onAdLoaded() {
    }

    public void onAdReady() {
    }

    public void onAdFailed(String message) {
    }

    public void onAdFailed(ResultInfo info) {
        onAdFailed(info == null ? null : info.getMessage());
    }

    public void onAdFailure(ResultInfo info) {
        onAdFailed(info);
    }

    public void onAdError(String message) {
    }

    public void onAdError(ResultInfo info) {
        onAdError(info == null ? null : info.getMessage());
    }

    public void onAdShowFailed(ResultInfo info) {
    }

    public void onStatus(String message) {
        onAdFailed(message);
    }

    public void onAdShown() {
        onAdExposed();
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
        onAdRewarded();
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

    /** The chain's "shown" event. */
    public void onLoadReady() {
        onAdShowed();
    }

    /** The chain's "reward verified" event. */
    public void onLoadCancel() {
        onRewardFinish();
    }

    /** The chain's "video played to its end" event. */
    public void onLoadStart() {
        onVideoFinish();
    }

    public void onLoadError() {
    }
}
