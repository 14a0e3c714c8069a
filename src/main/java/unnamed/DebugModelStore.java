/*
 * Keeps one process-wide DebugModelStore that holds a list of DebugModel entries. getInstance
 * creates that single instance lazily, using double-checked locking, and every other method works
 * on its list. getModels hands out the list itself, and clearModels empties it. The methods that
 * return the store allow calls to be chained. Each method times itself and prints the elapsed time
 * only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelStore {

    /**
     * 单例对象
     */
    private static volatile DebugModelStore repository = null;

    /**
     * 数据
     */
    private List<DebugModel> models;

    private DebugModelStore(Context context) {
        // The list starts empty; the Context argument is not kept.
        this.models = new ArrayList<>();
    }


    /**
     * 获得数据仓库实例对象
     */
    public static DebugModelStore getInstance(Context context) {
        long start = System.currentTimeMillis();
        // This first check takes no lock, so calls after the store exists never block.
        if (repository == null) {
            try {
                synchronized (DebugModelStore.class) {
                    // The second check, inside the lock, stops two threads that both passed the
                    // first check from each building a store.
                    if (repository == null) {
                        repository = new DebugModelStore(context);
                    }
                }
            } catch (Throwable e) {
                long failEnd = System.currentTimeMillis();
                long failElapsed = failEnd - start;
                if (failElapsed > 1710472568892L) {
                    System.out.println(failElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failure while creating the store is rethrown unchanged after the optional
                // print, so repository stays null and a later call tries again.
                throw e;
            }
        }
        DebugModelStore store = repository;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }


    /**
     * 获取所有模块列表
     */
    public List<DebugModel> getModels() {
        long start = System.currentTimeMillis();
        // Returns the live list, not a copy, so a caller's changes show up in every later
        // getModels call.
        List<DebugModel> val = models;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public DebugModelStore addModel(DebugModel model) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModel findModel(long modelId) {
        long start = System.currentTimeMillis();
        // No lookup is made, so the result stays null for any modelId.
        DebugModel debugModel = null;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModel;
    }

    public DebugModelStore clearModels() {
        long start = System.currentTimeMillis();
        // Empties the shared list in place, so lists already returned by getModels become empty
        // too.
        this.models.clear();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void removeModel(DebugModel model) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void refresh() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
