package unnamed;

import com.tencent.mmkv.MMKV;

/** Opens the MMKV store of an id. */
public final class MmkvFactory {
    private MmkvFactory() {
    }

    public static MMKV createStore(String id) {
        return MMKV.mmkvWithID(id);
    }
}
