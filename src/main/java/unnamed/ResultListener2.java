/*
 * Callback pair reporting a float progress value, then delivering a ready BaseAdView.
 */
package unnamed;

public interface ResultListener2 {

    void onProgress(float progress);

    void onDataReady(BaseAdView<?> ad);

}
