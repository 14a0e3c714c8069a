package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry2 extends AdStatsListener {

    /**
     * 删除指定加载器
     */
    void removeLoader(String loaderKey);

    /**
     * 是否包含 loaderKey
     */
    boolean containsLoader(String loaderKey);

    /**
     * 替换指定加载器
     */
    void putLoader(String loaderKey, AdLoader loader);

    /**
     * 选择加载器
     *
     * @param adPositionType 广告位
     * @param priority       优先级
     */
    AdLoader getLoader(String adPositionType, boolean priority);

    /**
     * 选择加载器, 排除指定加载器
     *
     * @param adPositionType 广告位
     * @param excludeLoader  排除的加载器
     * @param isHandClick    是否用户手动点击
     */
    AdLoader[] getLoaders(String adPositionType, @Nullable AdLoader excludeLoader, boolean isHandClick);

    /**
     * 添加加载器
     */
    void addLoader(String loaderKey, AdLoader loader);

    /**
     * 查找加载器
     */
    AdLoader findLoader(String loaderKey);

    /**
     * 选择加载器，排除指定加载器
     *
     * @param adPositionType  广告位
     * @param excludeLoader   排除的加载器
     * @param needHighEcpm    是否高 ecpm
     * @param shouldGenerator 是否生成新加载器
     */
    AdLoader selectLoader(String adPositionType, @Nullable AdLoader excludeLoader, boolean needHighEcpm, boolean shouldGenerator);
}
