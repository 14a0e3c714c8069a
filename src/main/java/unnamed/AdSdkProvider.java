/*
 * Returns the DebugModelStore singleton for the given context after clearing its models, so each
 * call hands back the shared store with its models cleared.
 */
package unnamed;

import android.content.Context;

public class AdSdkProvider {

    public static DebugModelStore getAdSdk(Context context) {
        long b = System.currentTimeMillis();
        DebugModelStore store = DebugModelStore.getInstance(context).clearModels();
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472568892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }
}
