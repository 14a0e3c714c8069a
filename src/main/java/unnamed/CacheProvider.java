/*
 * Single shared entry point that hands out MMKV stores by id through MmkvHelper.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class CacheProvider {
    private static final CacheProvider INSTANCE = new CacheProvider();

    public static CacheProvider getInstance() {
        return INSTANCE;
    }

    public MMKV getStore(String id) {
        return MmkvHelper.getMmkv(id);
    }
}
