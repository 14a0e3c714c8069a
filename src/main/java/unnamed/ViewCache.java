/*
 * Maps string keys to views through weak references, so a cached view can still be garbage
 * collected, after which its lookup returns null. putView stores a new reference only when needed,
 * and getView reads it back. releaseAll clears every reference and then drops the map itself, so
 * afterwards getView always returns null and putView stores nothing. Each method also measures its
 * own run time and prints it when it exceeds a fixed threshold.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ViewCache {

    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    /**
     * 清空缓存
     */
    public void releaseAll() {
        long startTime = System.currentTimeMillis();
        // An empty or already released map is skipped, so releasing an empty cache leaves it
        // usable.
        if(views != null && !views.isEmpty()) {
            Iterator iterator = views.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, WeakReference<? extends View>> entry = (Map.Entry)iterator.next();
                WeakReference<? extends View> ref = entry.getValue();
                if(ref != null) {
                    // Clearing each reference makes any outside holder of the same WeakReference
                    // see null too, not just this map.
                    ref.clear();
                }
            }

            views.clear();
            views = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710472568049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取缓存中保存的控件
     */
    public View getView(String key) {
        long startTime = System.currentTimeMillis();
        if(views == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1710472568049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            WeakReference<? extends  View> ref = (WeakReference)views.get(key);
            // A missing key and a collected view both give null.
            View view = ref == null ? null : ref.get();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1710472568049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
    }


    /**
     * 保存控件到内存
     */
    public <T extends View> void putView(String key, T value) {
        long startTime = System.currentTimeMillis();
        if(views == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1710472568049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            WeakReference<? extends  View> ref = (WeakReference)views.get(key);
            // A new reference is stored when the key is absent, its view was collected, or it
            // holds a different view; putting the same live view again keeps the existing
            // reference.
            if(ref == null || ref.get() == null || ref.get() != value) {
                WeakReference newRef = new WeakReference<>(value);
                views.put(key, newRef);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1710472568049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
