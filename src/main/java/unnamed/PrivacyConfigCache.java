/*
 * Looks up the display text for one privacy category and caches it in an MMKV store, off the
 * calling thread. Nothing happens when PrivacyManager reports its data cleared or the category is
 * empty; otherwise a background task reads a JSON asset, parses it into PrivacyConfigBean items,
 * and formats the first item whose categoryIn matches from its categoryOut and content.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

/**
 * 隐私声明相关。
 */
public class PrivacyConfigCache {
    /**
     * 隐私内容分类数据加缓存
     *
     * @param categoryIn
     */
    public static void cacheCategoryText(String categoryIn) {
        if (!PrivacyManager.getInstance().isDataCleared()) {
            if (!TextUtils.isEmpty(categoryIn)) {
                // Reading and parsing run on BackgroundExecutor, so the cached value appears some
                // time after this method returns.
                BackgroundExecutor.execute(() -> {
                    String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A null read leaves the cache untouched.
                    if (json == null) {
                        return;
                    }
                    try {
                        List<PrivacyConfigBean> list = JSON.parseArray(json, PrivacyConfigBean.class);
                        for (PrivacyConfigBean itemData : list) {
                            if (itemData == null) {
                                continue;
                            }
                            if (categoryIn.equals(itemData.categoryIn)) {
                                String text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), itemData.categoryOut, itemData.content);

                                //存入缓存
                                MmkvFactory.createStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
                                // Only the first matching item is stored.
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Parse failures are printed and nothing is cached.
                        e.printStackTrace();
                    }
                });
            }
        }
    }
}
