package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderChain {
    /**
     * Walks the loader chain with a slow and a fast pointer and returns the pair of
     * loaders at which the chain links back on itself, or null if it ends.
     */
    public static AdLoader[] findCyclePair(AdLoader root) {
        long t0 = System.currentTimeMillis();

        if (root == null || root.getNextLoader() == null) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1710472568368L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader pre = root;
        AdLoader cur = root.getNextLoader();
        AdLoader next = root.getNextLoader().getNextLoader();

        while (next != null && next.getNextLoader() != null) {
            if (next.getNextLoader() == cur || next == cur) {
                // cur lies on the loop: find the first loader from root that a loop loader links to, and that loop loader
                AdLoader entry = root;
                for (next = cur; next.getNextLoader() != entry; next = next.getNextLoader()) {
                    if (next.getNextLoader() == cur) {
                        entry = entry.getNextLoader();
                    }
                }
                cur = entry;
                if (next.getNextLoader() == cur) {
                    AdLoader[] ret = new AdLoader[]{next, cur};

                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1710472568368L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                }

                AdLoader[] ret = new AdLoader[]{pre, cur};

                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1710472568368L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }

            pre = cur;
            cur = cur.getNextLoader();
            next = next.getNextLoader().getNextLoader();
        }

        AdLoader[] ret = null;

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
