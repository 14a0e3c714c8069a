/*
 * Callback for an ad's load, error, show, exposure, click and close events.
 */
package unnamed;

public interface AdCallback3 {

    void onLoadSuccess(UpdateInfo info);

    void onError(Throwable e);

    void onShowSuccess(UpdateInfo info);

    void onExpose();

    void onClick();

    void onClose();
}
