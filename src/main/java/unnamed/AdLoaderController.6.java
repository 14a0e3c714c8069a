package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载器的选择与加载结果处理
 */
public abstract class AdLoaderController extends AbstractAdSlot implements Observer {
    private static final int retryLimit = 25;
    public boolean enabled3;
    public boolean adLoadPending;
    public boolean autoRefresh;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();     // 广告源状态
    private double lastEcpm = -1;                                   // 最新的Ecpm

    /**
     * 通知广告加载完成
     */
    private void notifyLoaded() {
        // 统计耗时
        long time0 = System.currentTimeMillis();

        AdLoader loader = getNextLoader();
        // 记录输出日志
        if (manager != null) {
            if (loader != null) {
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSource().getName());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionType());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + manager.isReady());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderName());
            }
        }
        String loaderName = loader != null ? loader.getLoaderName() : "";
        LogUtil.logInfoWithOptionalFile(
                logName,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled
        );

        // 向上层结果回调
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long time = System.currentTimeMillis() - time0;
        if (time > 1710472568183L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知广告加载失败
     */
    private void notifyFailed() {
        // 统计耗时
        long time0 = System.currentTimeMillis();

        // 记录输出日志
        if (manager != null) {
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil.logInfoWithOptionalFile(
                logName,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled
        );

        // 向上层结果回调
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time = System.currentTimeMillis() - time0;
        if (time > 1710472568183L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 追加链路加载日志
     */
    private void appendReport(AdChainLoader chain) {
        // 统计耗时
        long time0 = System.currentTimeMillis();

        // 从链路加载器中获取日志，并加入总log
        StringBuffer loaderLog = null;
        if (chain != null) {
            loaderLog = chain.getLogBuffer();
        }
        if (loaderLog != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(loaderLog);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time = System.currentTimeMillis() - time0;
        if (time > 1710472568183L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告Ecpm
     */
    private void reportEcpm(double ecpm) {
        // 统计耗时
        long time0 = System.currentTimeMillis();

        // 保存最新Ecpm
        lastEcpm = ecpm;

        // 情况1：加载过程中，仅记录日志
        if (adLoadPending) {
            LogUtil.logDebugChunked(
                    logName,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long time = System.currentTimeMillis() - time0;
            if (time > 1710472568183L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 情况2：自动刷新时，忽略
        if (autoRefresh) {
            LogUtil.logDebugChunked(
                    logName,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long time = System.currentTimeMillis() - time0;
            if (time > 1710472568183L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 情况3：链路未就绪，不处理
        if (!isChainReady2()) {
            LogUtil.logDebugChunked(
                    logName,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long time = System.currentTimeMillis() - time0;
            if (time > 1710472568183L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 情况4：上报Ecpm非负且不超过最高价广告源的Ecpm时，处理该广告源
        AdLoader maxLoader = findBestLoader();
        if (maxLoader != null) {
            if (maxLoader.getEcpm() >= ecpm && ecpm >= 0.0) {
                LogUtil.logDebugChunked(
                        logName,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + maxLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                appendLoader(maxLoader);
                performLoad();
            } else {
                LogUtil.logDebugChunked(
                        logName,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + maxLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        } else {
            LogUtil.logDebugChunked(
                    logName,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long time = System.currentTimeMillis() - time0;
        if (time > 1710472568183L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取选中的加载器
     */
    public AdLoader getSelectedLoader() {
        // 统计耗时
        long time0 = System.currentTimeMillis();

        if (!loaded || headLoader == null) {
            long time = System.currentTimeMillis() - time0;
            if (time > 1710472568183L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = headLoader.getLoadedLoader();
        long time = System.currentTimeMillis() - time0;
        if (time > 1710472568183L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 执行加载
     */
    @Override
    public void doLoad(AdLoader loader) {
        // 统计耗时
        long time0 = System.currentTimeMillis();

        // 输出日志选中的加载器
        LogUtil.logInfoWithOptionalFile(
                logName,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoadMode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled
        );
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (verbose) {
            handleLoader(loader);
        } else {
            onLoaderReady(loader);
        }

        if (!autoRefresh || enabled3) {
            onEmpty();
        }
        long time = System.currentTimeMillis() - time0;
        if (time > 1710472568183L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
