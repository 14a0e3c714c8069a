package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoaderController extends AbstractAdSlot implements Observer {
    public boolean adLoadPending;
    private boolean loadFinished;

    private void finishLoading(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader != null) {
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            updateBackupLoaders(adLoader);
        }
        this.adLoadPending = false;
        this.waitingForLoad = false;
        this.loadFinished = true;
        if (this.hasFilled) {
            handleFilled();
        } else {
            handleNotFilled();
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472568183L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader nextLoader = getNextLoader();
        AdLoadManager manager = this.manager;
        if (manager != null && nextLoader != null) {
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdSource().getSourceType());
            this.manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionType());
            this.manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm());
            this.manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.manager.isReady());
            this.manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId());
        }
        String positionId = nextLoader != null ? nextLoader.getPositionId() : "";
        LogUtil.logInfoWithOptionalFile(this.logName, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
        AdLoadCallback adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472568183L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
