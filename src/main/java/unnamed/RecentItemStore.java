package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class RecentItemStore {

    /** MMKV store id. */
    private static final String storeId = StringCipher.decode(new byte[]{}, new byte[]{});

    /** Key for stored items. */
    private static final String itemsKey = StringCipher.decode(new byte[]{}, new byte[]{});

    /** Save items to store. */
    private static void saveItems(List<AdInfo> items) {
        MMKV store = CacheProvider.getInstance().getStore(storeId);
        if (store == null) return;
        store.encode(itemsKey, JSON.toJSONString(items));
    }

    /** Singleton accessor using lazy holder. */
    public static RecentItemStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /** Lazy holder for singleton. */
    public static class InstanceHolder {
        private static final RecentItemStore INSTANCE = new RecentItemStore();

        private InstanceHolder() {
        }

        public static RecentItemStore getInstance() {
            return INSTANCE;
        }
    }

    /** Load items from store. */
    private static List<AdInfo> loadItems() {
        MMKV store = CacheProvider.getInstance().getStore(storeId);
        if (store == null) return null;
        try {
            String encoded = store.decodeString(itemsKey, "");
            if (!TextUtils.isEmpty(encoded)) {
                return JSON.parseArray(encoded, AdInfo.class);
            }
        } catch (Exception ignored) {
            // Ignore parsing errors.
        }
        return null;
    }

    /** Insert new item at start of list. */
    private static void prependItem(AdInfo item) {
        List<AdInfo> existing = loadItems();
        if (existing == null) existing = new ArrayList<>();
        existing.add(0, item);
        saveItems(existing);
    }

    /** Public API to add recent item. */
    public void addItem(AdInfo item) {
        TaskExecutor.getInstance().execute(() -> prependItem(item));
    }

    /** Private constructor. */
    private RecentItemStore() {
        CacheProvider.getInstance().getStore(StringCipher.decode(new byte[]{}, new byte[]{}));
    }
}
