/*
 * Controls an ad position that tries its loaders one after another, swapping out a loader once it
 * has been shown or has expired. canRequest inspects the current loader and does one of three
 * things. It answers directly, defers to the parent slot when there is no loader, or detaches the
 * used loader, attaches the next one and re-runs the check. needsRefresh always answers false, and
 * showAd hands loading and showing to AdWaterfallRequest with this controller passed in.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class WaterfallAdController extends BaseAdController {
    /**
     * Builds the log tag after super(...) has run, from the group id, the profile's description
     * and the priority, with decoded text between the pieces.
     */
    public WaterfallAdController(Profile2 profile2, PositionConfigBean positionConfigBean) {
        super(profile2, positionConfigBean);
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile2.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Always false; the timing check before the return has no effect on the answer.
     */
    @Override
    public boolean needsRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568198L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader currentLoader = findLoader(true);
        // With no current loader the parent slot decides; without a parent the answer is false.
        if (currentLoader == null) {
            AbstractAdSlot abstractAdSlot = this.parent;
            if (abstractAdSlot != null) {
                boolean canRequest = abstractAdSlot.canRequest();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710472568198L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return canRequest;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1710472568198L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (!currentLoader.isLoading() && !currentLoader.isReady() && !currentLoader.isFailed()) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1710472568198L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (currentLoader.isShown() || AdLoaderWrapper.isLoaderExpired(currentLoader)) {
            // The current loader can no longer be used: switch to the next one and check again.
            AdLoader fetchNextLoader = fetchNextLoader(currentLoader.isFailed());
            // When no next loader is available the position cannot request, and the answer is
            // false.
            if (fetchNextLoader != null) {
                LogUtil.logInfoWithOptionalFile(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + fetchNextLoader.getLoaderInfo(), this.enabled);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The used loader is detached before the next is appended, and the recursive call
                // then re-evaluates the whole decision from the top with that change in place.
                detachLoader(currentLoader);
                appendLoader(fetchNextLoader);
                boolean canRequest2 = canRequest();
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1710472568198L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return canRequest2;
            }
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1710472568198L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis7 > 1710472568198L) {
                System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    @Override
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfallRequest.loadAndShowAd(this, activity, i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568198L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
