/*
 * Supplies the base image cache with weak references, so a Bitmap can be collected once nothing
 * else holds it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 以弱引用持有Bitmap的缓存
 */
public class WeakBitmapReferenceFactory extends ReferenceImageCache {

    @Override
    public Reference<Bitmap> createReference(Bitmap request) {
        return new WeakReference<>(request);
    }
}
