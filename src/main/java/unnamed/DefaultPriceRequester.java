/*
 * Price requester that only acts when shown a loader in state 4 or 6. For those states it hands
 * the loader's eCPM to EcpmStatistics and forwards whatever that dispatch returns, as a string, to
 * the caller's ErrorCallback. start does no work, and getTimeout returns a fixed 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultPriceRequester implements AdLoadController4 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void start(ErrorCallback errorCallback) {
        long s2Time = System.currentTimeMillis();
        long e2Time = System.currentTimeMillis();
        long speedTime = e2Time - s2Time;
        if (speedTime > 1710472568267L) {
            System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null loader returns at once without touching the callback, and states other than 4 and 6
     * also leave the callback uncalled, so callers must not wait on it in those cases.
     */
    @Override
    public void show(AdLoader adLoader, ErrorCallback errorCallback) {
        long s2Time = System.currentTimeMillis();
        if (null == adLoader) {
            long e2Time = System.currentTimeMillis();
            long speedTime = e2Time - s2Time;
            if (speedTime > 1710472568267L) {
                System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int state = adLoader.getState();
        switch (state) {
            case 6:
            case 4:
                // errorCallback.onError runs inside the dispatch callback, so when it fires
                // depends on when EcpmStatistics invokes the lambda, not on this method returning.
                EcpmStatistics.getInstance().dispatchEcpm(adLoader.getEcpm(), ecpm -> {
                    long s3Time = System.currentTimeMillis();
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderType());
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());
                    errorCallback.onError(ecpm.toString());
                    long e3Time = System.currentTimeMillis();
                    long speed3Time = e3Time - s3Time;
                    if (speed3Time > 1710472568267L) {
                        System.out.println(speed3Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                break;
            default:
                break;
        }
        long e2Time = System.currentTimeMillis();
        long speedTime = e2Time - s2Time;
        if (speedTime > 1710472568267L) {
            System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the constant 7 for every caller; no unit is set here.
     */
    @Override
    public int getTimeout() {
        long s2Time = System.currentTimeMillis();
        long e2Time = System.currentTimeMillis();
        long speedTime = e2Time - s2Time;
        if (speedTime > 1710472568267L) {
            System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 7;
    }

}
