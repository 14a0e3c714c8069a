/*
 * Implements AdLoadController4 by reporting the eCPM price of a ready ad. show passes the loader's
 * price to EcpmStatistics. When that hands back a BigDecimal, show logs the loader's summary and
 * the value, then passes the value's string to the callback's onError. start does nothing, and
 * getTimeout returns a fixed 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPriceReporter implements AdLoadController4 {

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void start(AdLoadController4.ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration <= 1710472568267L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null loader, or one whose status is not STATUS_READY, returns without ever calling the
     * callback.
     */
    @Override
    public void show(AdLoader adLoader, AdLoadController4.ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration <= 1710472568267L) {
                return;
            }
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (adLoader.getAdStatus() == AdLoader.STATUS_READY) {
            // The summary is captured before dispatch so the lambda can log it whenever it runs,
            // which may be after show has returned.
            String id = adLoader.getSummary();
            EcpmStatistics.getInstance().dispatchEcpm(adLoader.getEcpmPrice(), bigDecimal -> {
                long innerStart = System.currentTimeMillis();
                LogUtil.logDebugChunked(AdPriceReporter.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                LogUtil.logDebugChunked(AdPriceReporter.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal.toString());
                // The price reaches the caller through onError as the BigDecimal's string form,
                // for example "12.50". A null callback would throw inside the lambda.
                callback.onError(bigDecimal.toString());
                long innerEnd = System.currentTimeMillis();
                long innerDuration = innerEnd - innerStart;
                if (innerDuration <= 1710472568267L) {
                    return;
                }
                System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration <= 1710472568267L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getTimeout() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration <= 1710472568267L) {
            return 6;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 6;
    }
}
