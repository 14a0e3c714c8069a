/*
 * Fans each listener callback out to an optional primary listener first, then to each non-null
 * entry of a list in list order. The primary can be replaced through setListener, while the list
 * reference is fixed at construction. Either may be null, and that side is then skipped.
 * onAdShown, onAdClicked2 and onAdFailed2 reach only targets that implement ExtendedAdListener,
 * while the other callbacks reach every target. onLoadFinish is routed through onAdFailed2 with
 * code -500. Delivery is synchronous, and an exception thrown by one target stops delivery to the
 * targets after it.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements ExtendedAdListener {
    /**
     * The primary target, notified before the list. It may be null and can be swapped through
     * setListener.
     */
    private AdEventListener4 listener;
    /**
     * The constructor stores the caller's list reference rather than a copy, so later changes the
     * caller makes to it are seen by the next callback. A null list and null entries are skipped.
     */
    private final List<AdEventListener4> listeners;

    /**
     * Starts with no primary target, so only the list receives callbacks until setListener
     * supplies one.
     */
    public CompositeAdListener(List<AdEventListener4> listeners) {
        this(null, listeners);
    }

    public CompositeAdListener(AdEventListener4 adListener, List<AdEventListener4> list) {
        this.listener = adListener;
        this.listeners = list;
    }

    /**
     * Replaces only the primary target and leaves the list untouched. Passing null stops primary
     * delivery.
     */
    public void setListener(AdEventListener4 adListener) {
        long time = System.currentTimeMillis();
        this.listener = adListener;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568180L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the fan-out shared by the plain callbacks: the primary if present, then each non-null
     * list entry in order.
     */
    @Override
    public void onLoadStart() {
        long time = System.currentTimeMillis();
        AdEventListener4 adListener = this.listener;
        if (adListener != null) {
            adListener.onLoadStart();
        }
        List<AdEventListener4> list = this.listeners;
        if (list != null) {
            for (AdEventListener4 adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onLoadStart();
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not forward onLoadFinish directly. It builds a CodeLabel with code -500 and an empty
     * message and hands it to onAdFailed2. That method gives the label to extended targets and
     * then calls onLoadFinish on every non-null target. So each target still gets one finish, and
     * extended targets see the -500 label just before it.
     */
    @Override
    public void onLoadFinish() {
        long time = System.currentTimeMillis();
        CodeLabel codeLabel = new CodeLabel();
        codeLabel.setCode(-500);
        codeLabel.setMessage("");
        onAdFailed2(codeLabel);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only ExtendedAdListener targets receive the event, and plain AdEventListener4 targets are
     * skipped without notice.
     */
    @Override
    public void onAdShown(AdEvent adEvent) {
        long time = System.currentTimeMillis();
        AdEventListener4 adListener = this.listener;
        if (adListener != null && (adListener instanceof ExtendedAdListener)) {
            ((ExtendedAdListener) adListener).onAdShown(adEvent);
        }
        List<AdEventListener4> list = this.listeners;
        if (list != null) {
            for (AdEventListener4 adListener2 : list) {
                if (adListener2 != null && (adListener2 instanceof ExtendedAdListener)) {
                    ((ExtendedAdListener) adListener2).onAdShown(adEvent);
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Carries no label and triggers no onLoadFinish, unlike the onAdFailed2 path.
     */
    @Override
    public void onLoadError() {
        long time = System.currentTimeMillis();
        AdEventListener4 adListener = this.listener;
        if (adListener != null) {
            adListener.onLoadError();
        }
        List<AdEventListener4> list = this.listeners;
        if (list != null) {
            for (AdEventListener4 adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onLoadError();
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The labelled click reaches only extended targets, while onAdClicked reaches all of them.
     * Callers wanting both must call both.
     */
    @Override
    public void onAdClicked2(CodeLabel codeLabel) {
        long time = System.currentTimeMillis();
        AdEventListener4 adListener = this.listener;
        if (adListener != null && (adListener instanceof ExtendedAdListener)) {
            ((ExtendedAdListener) adListener).onAdClicked2(codeLabel);
        }
        List<AdEventListener4> list = this.listeners;
        if (list != null) {
            for (AdEventListener4 adListener2 : list) {
                if (adListener2 != null && (adListener2 instanceof ExtendedAdListener)) {
                    ((ExtendedAdListener) adListener2).onAdClicked2(codeLabel);
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the cancel to every non-null target. It sends no failure label and no onLoadFinish.
     */
    @Override
    public void onLoadCancel() {
        long time = System.currentTimeMillis();
        AdEventListener4 adListener = this.listener;
        if (adListener != null) {
            adListener.onLoadCancel();
        }
        List<AdEventListener4> list = this.listeners;
        if (list != null) {
            for (AdEventListener4 adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onLoadCancel();
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles each target in turn, primary first. It passes the label only if the target is an
     * ExtendedAdListener, then calls its onLoadFinish either way. For example, a plain primary and
     * a list [extended A, null, plain B] give: primary.onLoadFinish, A.onAdFailed2,
     * A.onLoadFinish, B.onLoadFinish.
     */
    @Override
    public void onAdFailed2(CodeLabel codeLabel) {
        long time = System.currentTimeMillis();
        AdEventListener4 adListener = this.listener;
        if (adListener != null) {
            if (adListener instanceof ExtendedAdListener) {
                ((ExtendedAdListener) adListener).onAdFailed2(codeLabel);
            }
            // Re-reads the field instead of reusing the local. A setListener call made inside the
            // primary's onAdFailed2 therefore decides which listener gets onLoadFinish, and
            // setting null there skips it.
            AdEventListener4 adListener2 = this.listener;
            if (adListener2 != null) {
                adListener2.onLoadFinish();
            }
        }
        List<AdEventListener4> list = this.listeners;
        if (list != null) {
            for (AdEventListener4 adListener3 : list) {
                if (adListener3 != null) {
                    if (adListener3 instanceof ExtendedAdListener) {
                        ((ExtendedAdListener) adListener3).onAdFailed2(codeLabel);
                    }
                    adListener3.onLoadFinish();
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards readiness to every non-null target with no type check.
     */
    @Override
    public void onLoadReady() {
        long time = System.currentTimeMillis();
        AdEventListener4 adListener = this.listener;
        if (adListener != null) {
            adListener.onLoadReady();
        }
        List<AdEventListener4> list = this.listeners;
        if (list != null) {
            for (AdEventListener4 adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onLoadReady();
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The plain click reaches every target, including those that are not ExtendedAdListener.
     */
    @Override
    public void onAdClicked() {
        long time = System.currentTimeMillis();
        AdEventListener4 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClicked();
        }
        List<AdEventListener4> list = this.listeners;
        if (list != null) {
            for (AdEventListener4 adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdClicked();
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the close to every non-null target, primary first.
     */
    @Override
    public void onAdClosed() {
        long time = System.currentTimeMillis();
        AdEventListener4 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClosed();
        }
        List<AdEventListener4> list = this.listeners;
        if (list != null) {
            for (AdEventListener4 adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdClosed();
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the string unchanged to every target, extended or not. Unlike onAdFailed2, it does
     * not follow up with onLoadFinish.
     */
    @Override
    public void onAdFailed(String str) {
        long time = System.currentTimeMillis();
        AdEventListener4 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdFailed(str);
        }
        List<AdEventListener4> list = this.listeners;
        if (list != null) {
            for (AdEventListener4 adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdFailed(str);
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the loaded event to every non-null target, primary first, then the list in order.
     */
    @Override
    public void onAdLoaded() {
        long time = System.currentTimeMillis();
        AdEventListener4 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        List<AdEventListener4> list = this.listeners;
        if (list != null) {
            for (AdEventListener4 adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdLoaded();
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivered to every non-null target, with no check of the target's kind.
     */
    @Override
    public void onSkippedVideo() {
        long time = System.currentTimeMillis();
        AdEventListener4 adListener = this.listener;
        if (adListener != null) {
            adListener.onSkippedVideo();
        }
        List<AdEventListener4> list = this.listeners;
        if (list != null) {
            for (AdEventListener4 adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onSkippedVideo();
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1710472568181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
