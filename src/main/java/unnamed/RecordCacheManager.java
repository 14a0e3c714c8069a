/*
 * Keeps a list of labelled item groups in a soft-reference memory cache backed by an MMKV store,
 * with each item stored as JSON under its title. Writers update memory on the calling thread and
 * queue MMKV writes through HandlerUtils. A separate index key holds the joined titles, and
 * readers rebuild the group from that index whenever the soft reference has been cleared. Each
 * save of the index compares the old and new title lists and deletes stored entries and cached
 * files for titles that are no longer present. Most methods time themselves and print the elapsed
 * time only when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RecordCacheManager {
    /**
     * Every method opens its store through MmkvFactory.createStore with this id.
     */
    public static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String indexKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used as the only key in softCache and as the store key that hasStoredData checks.
     */
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set to the current time in milliseconds after each index write in persistAll.
     */
    public static final String updateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the joined list of titles: loadFromStore splits it to find item keys, and persistAll
     * reads the old value before replacing it so stale titles can be found.
     */
    private static final String keyListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 软引用缓存，内存不足时可被回收
    private static final Map<String, SoftReference<Object>> softCache = new ConcurrentHashMap<>();


    /**
     * 异步保存：先同步写入内存软引用缓存，再异步持久化到 MMKV。
     */
    public static void saveAsync(ItemGroups data) {
        long start = System.currentTimeMillis();
        // Returns before touching any cache when there are no first items, so a group that has
        // only second items is not saved.
        if (data == null || data.getFirstItems() == null || data.getFirstItems().isEmpty()) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1710472568225L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 先更新内存软引用
        softCache.put(cacheKey, new SoftReference<>(data));
        // 在后台线程持久化
        HandlerUtils.executeTask(() -> {
            long start2 = System.currentTimeMillis();
            // Writes only the title index and timestamp; the JSON for each item comes from
            // encodeItem through putItemAsync or updateItem.
            persistAll(data);
            long spend2 = System.currentTimeMillis() - start2;
            if (spend2 > 1710472568225L) {
                System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472568225L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新缓存中同名 Item 的 shelves，并在后台写入 MMKV。
     *
     * @param label 标签数据
     */
    public static void updateItem(ItemGroups.Label label) {
        long start = System.currentTimeMillis();
        // If the soft reference was cleared, this reads MMKV on the calling thread.
        ItemGroups data = getCached();
        // The set merges both lists, and entries that are equal under Label's equals are visited
        // once.
        Set<ItemGroups.Label> keySet = new HashSet<>();
        if (data != null) {
            if (data.getSecondItems() != null) {
                keySet.addAll(data.getSecondItems());
            }
            if (data.getFirstItems() != null) {
                keySet.addAll(data.getFirstItems());
            }
        }
        if (keySet.size() > 0) {
            for (ItemGroups.Label item : keySet) {
                // Matches by title, so label.getTitle() must not be null; every cached item with
                // that title gets the new shelves and gets its own queued write.
                if (label.getTitle().equals(item.getTitle())) {
                    // The cached object is changed in place, so memory readers see the new shelves
                    // before the disk write finishes.
                    item.setShelves(label.getShelves());
                    // The task serializes the item when it runs, so any change made to the item
                    // before then is also written.
                    HandlerUtils.executeTask(() -> {
                        long start2 = System.currentTimeMillis();
                        unnamed.RecordCacheManager.encodeItem(MmkvFactory.createStore(storeId), item);
                        long spend2 = System.currentTimeMillis() - start2;
                        if (spend2 > 1710472568225L) {
                            System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + label.getShelves().size());
                }
            }
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472568225L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从 MMKV 中读取索引和全部条目，重建为 ItemGroups 并返回。
     */
    private static ItemGroups loadFromStore() {
        long start = System.currentTimeMillis();
        MMKV store = MmkvFactory.createStore(storeId);
        long storeStart = System.currentTimeMillis();
        ItemGroups data = null;
        try {
            String keysStr = store.decodeString(keyListKey);
            String[] keys = null;
            if (!TextUtils.isEmpty(keysStr)) {
                // Splits with the same separator that persistAll uses to join the titles.
                keys = keysStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // With no index the method returns null, and getCached then caches nothing.
            if (keys == null || keys.length == 0) {
                return null;
            }

            data = new ItemGroups();
            // All loaded items go into the first list whatever list they were saved from; the
            // second list is not set.
            ArrayList<ItemGroups.Label> items = new ArrayList<>();
            data.setFirstItems(items);

            for (String key : keys) {
                String json = store.decodeString(key);
                // Titles that have no stored JSON are skipped, so the result can hold fewer items
                // than the index.
                if (!TextUtils.isEmpty(json)) {
                    items.add(JSON.parseObject(json, ItemGroups.Label.class));
                }
            }

            return data;
        } catch (Exception e) {
            // If the failure happens before data is created, null is returned after the report.
            AdResponseBean bean = new AdResponseBean();
            bean.resultInfo = e.getMessage();
            bean.errorType = StringDecoder.decode(new byte[]{-59, -70, -114, -43, -66, -96, -35, -66, -110, -45, -89, -100, -36, -68, -89, -47, -104, -81, -33, -93, -120}, new byte[]{});
            unnamed.AnalyticsReporter2.sendReportWithCode(bean);
            // 读取中途出错时返回已读取的部分
            return data;
        } finally {
            // Runs on every exit path, including the early null return, so the read time is always
            // logged.
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - storeStart));
            long spend = System.currentTimeMillis() - start;
            if (spend > 1710472568225L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 是否存在已持久化的数据。
     */
    public static boolean hasStoredData() {
        long start = System.currentTimeMillis();
        String stored = null;
        try {
            MMKV store = MmkvFactory.createStore(storeId);
            // Checks cacheKey, not the title index that loadFromStore reads.
            stored = store.decodeString(cacheKey, null);
            long spend = System.currentTimeMillis() - start;
            if (spend > 1710472568225L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return !TextUtils.isEmpty(stored);
        } catch (Exception e) {
            // Any store failure is reported and treated as no data.
            AdResponseBean bean = new AdResponseBean();
            bean.resultInfo = stored;
            bean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            unnamed.AnalyticsReporter2.sendReportWithCode(bean);
            long spend = System.currentTimeMillis() - start;
            if (spend > 1710472568225L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 在后台将单个 Item 写入 MMKV。
     *
     * @param label 待保存的条目
     */
    public static void putItemAsync(ItemGroups.Label label) {
        long start = System.currentTimeMillis();
        // The write runs off the calling thread, so the log line below may come before it.
        HandlerUtils.executeTask(() -> {
            long start2 = System.currentTimeMillis();
            unnamed.RecordCacheManager.encodeItem(MmkvFactory.createStore(storeId), label);
            long spend2 = System.currentTimeMillis() - start2;
            if (spend2 > 1710472568225L) {
                System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // label.getShelves() must not be null here.
        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + label.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + label.getShelves().size());
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472568225L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在当前线程将所有 Item 的标题写入索引，更新时间戳，并移除不再需要的旧 key。
     *
     * @param data 内存中的数据
     */
    @WorkerThread
    private static void persistAll(ItemGroups data) {
        long start = System.currentTimeMillis();
        if (data == null) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1710472568225L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MMKV store = MmkvFactory.createStore(storeId);
        // indexKey is cleared on every persist, before the title list is built.
        store.remove(indexKey);
        StringBuilder stringBuilder = new StringBuilder();
        List<ItemGroups.Label> allItems = new ArrayList<>();
        if (data.getSecondItems() != null) {
            allItems.addAll(data.getSecondItems());
        }
        if (data.getFirstItems() != null) {
            allItems.addAll(data.getFirstItems());
        }
        try {
            // Titles are joined second list first, then first list, with a separator only between
            // entries; for second [A] and first [B, C] this gives A, sep, B, sep, C.
            for (int j = 0; j < allItems.size(); j++) {
                stringBuilder.append(allItems.get(j).getTitle());
                if (j != allItems.size() - 1) {
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            String keepKeys = stringBuilder.toString();
            String staleKeys = store.decodeString(unnamed.RecordCacheManager.keyListKey);
            // 更新索引及更新时间
            store.encode(unnamed.RecordCacheManager.keyListKey, keepKeys);
            store.encode(updateTimeKey, System.currentTimeMillis());
            // 清理不需要的旧 key
            removeStaleKeys(store, staleKeys, keepKeys);
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + keepKeys);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472568225L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回当前可用的内存缓存（如无则尝试从 MMKV 读取）。
     */
    public static ItemGroups getCached() {
        long start = System.currentTimeMillis();
        // The referent can be collected under memory pressure, and a reload from MMKV follows.
        SoftReference<Object> ref = softCache.get(cacheKey);
        Object obj = ref != null ? ref.get() : null;
        if (obj instanceof ItemGroups) {
            ItemGroups res = (ItemGroups) obj;
            long spend = System.currentTimeMillis() - start;
            if (spend > 1710472568225L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        // 从磁盘装载并塞到软引用
        obj = loadFromStore();
        // A null result is not cached, so the next call tries the store again.
        if (obj != null) softCache.put(cacheKey, new SoftReference<>(obj));
        long spend2 = System.currentTimeMillis() - start;
        if (spend2 > 1710472568225L)
            System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast holds because loadFromStore returns an ItemGroups or null.
        return (ItemGroups) obj;
    }

    @WorkerThread
    private static void encodeItem(MMKV store, ItemGroups.Label item) {
        long start = System.currentTimeMillis();
        // The title is the store key, so two labels with the same title overwrite each other.
        String json = JSON.toJSONString(item);
        store.encode(item.getTitle(), json);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472568225L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void removeStaleKeys(MMKV store, String oldKeysStr, String newKeysStr) throws Exception {
        long start = System.currentTimeMillis();
        // With no earlier index, for example on the first persist, there is nothing to compare.
        if (TextUtils.isEmpty(oldKeysStr)) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1710472568225L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String[] oldKeys = oldKeysStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newKeys = newKeysStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each old title is checked against every new title; with old titles A and B and new
        // titles B and C, only A is removed.
        for (String name : oldKeys) {
            boolean deleted = true;
            for (String labelName : newKeys) {
                if (name.equals(labelName)) {
                    deleted = false;
                    break;
                }
            }
            if (deleted) {
                // 清理磁盘缓存
                store.remove(name);
                // Besides the MMKV entry, the file that AdStrategyLoader keeps for that title is
                // deleted.
                AdStrategyLoader cacheManeger = AdStrategyLoader.getInstance();
                cacheManeger.deleteFile(cacheManeger.getCachedFile(name));
            }
        }
        long spend2 = System.currentTimeMillis() - start;
        if (spend2 > 1710472568225L)
            System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
