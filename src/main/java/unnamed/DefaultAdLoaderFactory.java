/*
 * Chooses and builds an ad loader for one ad slot from the ad's unit id and the position config's
 * ad type. The unit id is first compared case-insensitively with one source string, and a mismatch
 * logs an error and returns null. On a match, a case-sensitive comparison guards a switch on the
 * ad type. The switch constructs the matching loader subclass, passing every caller argument
 * through, and unlisted types leave the result null. The outcome is logged either way, and the
 * time spent feeds a print-only branch.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderFactory{
    @Override
    public AdLoader createLoader(Context context, AdBase adInfo, PositionConfigBean.PositionConfigItem mainPosConfigItem, AdEventListener4 adEventListener4, ContainerState containerState, String adPos) {
        long startTime = System.currentTimeMillis();

        // These defaults keep logging and comparisons free of null. A null adInfo leaves the
        // source empty, and a null config leaves the type at -1, which no switch case matches.
        String adSource = "";
        int adType = -1;
        if (adInfo != null){
            adSource = adInfo.getUnitId();
        }
        if (mainPosConfigItem != null){
            adType = mainPosConfigItem.getAdType();
        }
        // The tag wraps adPos in fixed text, so every log line from this call names the slot.
        String tagName = StringDecoder.decode(new byte[]{},
                new byte[]{})+adPos+ StringDecoder.decode(new byte[]{},
                new byte[]{});
        LogUtil.logInfo(tagName,StringDecoder.decode(new byte[]{},
                new byte[]{})+adSource+ StringDecoder.decode(new byte[]{},
                new byte[]{})+adType);
        // This is a case-insensitive gate: any other source logs an error and returns null before
        // a loader is considered.
        if (!adSource.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}))){
            LogUtil.logError(tagName,StringDecoder.decode(new byte[]{},
                    new byte[]{})+adSource+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1710472567970L){
                System.out.println(costTime+ StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        // Source and type are read again exactly as above, so they equal adSource and adType.
        BaseAdLoader adLoader = null;
        String reportSource = "";
        if (adInfo != null){
            reportSource = adInfo.getUnitId();
        }
        int reportAdType = -1;
        if (mainPosConfigItem != null){
            reportAdType = mainPosConfigItem.getAdType();
        }

        // only the one supported ad source gets a loader, chosen by ad type
        if (reportSource.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))){
            // The guard around this switch is case-sensitive. A unit id that passed the earlier
            // gate only by differing in case skips the switch and ends with a null loader. Types
            // 0, 3, 9 to 11, 13, 14, 18, 19, 24, negatives and anything above 27 also fall to
            // default.
            switch (reportAdType){
                case 1:
                    // Each loader is given the same six arguments the factory received. The
                    // factory keeps no reference to them beyond returning the loader.
                    adLoader = new AdLoaderType1(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 2:
                    adLoader = new AdLoaderType2(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 4:
                    adLoader = new AdLoaderType4(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 5:
                    adLoader = new AdLoaderType5(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 6:
                    adLoader = new AdLoaderType6(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 7:
                    adLoader = new AdLoaderType7(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 8:
                    adLoader = new AdLoaderType8(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 12:
                    adLoader = new AdLoaderType12(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 15:
                    adLoader = new AdLoaderType15(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 16:
                    adLoader = new AdLoaderType16(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 17:
                    adLoader = new AdLoaderType17(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 20:
                    adLoader = new AdLoaderType20(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 21:
                    adLoader = new AdLoaderType21(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 22:
                    adLoader = new AdLoaderType22(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 23:
                    adLoader = new AdLoaderType23(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 25:
                    adLoader = new AdLoaderType25(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 26:
                    adLoader = new AdLoaderType26(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                case 27:
                    adLoader = new AdLoaderType27(context, adInfo,mainPosConfigItem,adEventListener4,containerState,adPos);
                    break;
                default:
                    break;
            }
        }

        // A null result is logged as a warning with the ad type and returned to the caller as
        // null.
        if (adLoader != null){
            LogUtil.logInfo(tagName,StringDecoder.decode(new byte[]{},
                    new byte[]{})+adLoader.getClass().getSimpleName());
        }else {
            LogUtil.logWarn(tagName,StringDecoder.decode(new byte[]{},
                    new byte[]{})+adType+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // Output only: like the early-return path, this prints when the elapsed time exceeds the
        // constant.
        if (costTime > 1710472567970L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return adLoader;
    }
}
