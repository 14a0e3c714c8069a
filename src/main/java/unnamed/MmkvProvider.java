/*
 * Opens an MMKV store for the given path through MmkvHelper, printing the elapsed milliseconds
 * when the call exceeds a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvProvider {
    public static MMKV createStore(String path) {
        var millis = System.currentTimeMillis();
        var mmkv = MmkvHelper.getMmkv(path);
        var elapsed = System.currentTimeMillis() - millis;
        if (elapsed > 1710472568281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

}
