/*
 * Checks the image-cache pieces: that BitmapLruCache's eviction ends when one bitmap sits under
 * two keys, that rounded transformations with different radii are unequal and give different
 * disk-key digests, that the option builders round-trip without changing their source, and that
 * ImageUtils2 crops a view capture by bitmap pixels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Image caches and the options and transformations that key them. */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    @Test
    public void bitmapPutTwiceIsCountedOnceAndEvictionEnds() throws Exception {
        // The budget is 1000 bytes, so the 400-byte and 700-byte bitmaps together go over it.
        BitmapLruCache cache = new BitmapLruCache(1000);
        Bitmap small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888); // 400 bytes
        Bitmap large = Bitmap.createBitmap(7, 25, Bitmap.Config.ARGB_8888); // 700 bytes
        cache.put("a", small);
        // The same bitmap object goes under a second key; the put of the large one then has to
        // evict to get under 1000 bytes, and it must return.
        cache.put("b", small);
        Thread put = new Thread(() -> cache.put("c", large));
        put.setDaemon(true); // a put that never ends must not keep the run alive
        put.start();
        // Waits at most 5 s; if the put is still alive, the eviction has not ended.
        put.join(5000);
        assertFalse(put.isAlive());
    }

    @Test
    public void roundedTransformationsOfOtherRadiiAreOtherCacheKeys() throws Exception {
        CenterCropRoundedTransformation four = new CenterCropRoundedTransformation(4);
        CenterCropRoundedTransformation eight = new CenterCropRoundedTransformation(8);
        assertNotEquals(four, eight);
        // Separate digests, one fed by each transformation; equal digests would give radius 4 and
        // radius 8 the same disk-cache entry.
        MessageDigest fourKey = MessageDigest.getInstance("SHA-256");
        MessageDigest eightKey = MessageDigest.getInstance("SHA-256");
        four.updateDiskCacheKey(fourKey);
        eight.updateDiskCacheKey(eightKey);
        assertFalse(MessageDigest.isEqual(fourKey.digest(), eightKey.digest()));
    }

    @Test
    public void contentOptionsKeepEnabledThroughToBuilder() {
        // enabled must survive a round trip: build, then toBuilder, then build again.
        assertTrue(ContentOptions.newBuilder("n").enabled(true).build().toBuilder().build().isEnabled());
    }

    @Test
    public void copiedDisplayOptionsChangeConfigWithoutTouchingTheOriginal() {
        DisplayOptions original = DisplayOptions.createDefaultOptions();
        // The copy is built and dropped; the check below fails if setBitmapConfig writes into
        // decoding options that are shared with the original.
        new DisplayOptions.DisplayOptionsBuilder().copyFrom(original).setBitmapConfig(Bitmap.Config.RGB_565).build();
        assertEquals(Bitmap.Config.ARGB_8888, original.getDecodingOptions().inPreferredConfig);
    }

    @Test
    public void croppedCaptureOfAnImageViewKeepsItsBitmapAndCropsByTheBitmap() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Bitmap shown = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        view.setImageBitmap(shown);
        // The 80 x 40 view shows a 40 x 20 bitmap. Margins of 5 on each side and 2 at top and
        // bottom, taken in bitmap pixels, leave 30 x 16; taken in view pixels, they would leave 70
        // x 36.
        view.layout(0, 0, 80, 40);
        Bitmap cropped = ImageUtils2.captureViewCropped(view, 5, 2, 5, 2);
        assertFalse("the view still draws it", shown.isRecycled());
        assertEquals(30, cropped.getWidth());
        assertEquals(16, cropped.getHeight());
    }
}
