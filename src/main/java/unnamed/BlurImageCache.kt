/*
 * Shows an image in an ImageView with Glide and, once its bitmap is decoded, makes a blurred copy
 * of it on a background thread. The copy is kept in memory under the key's hashCode, so keys with
 * equal hashCodes share one entry. pendingKeys marks blurs still running so a key is never
 * scheduled twice at once, and bitmaps holds the finished results. displayCached can show a result
 * only after blurAndCache has stored it.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * 高斯模糊图片缓存工具
 */
class BlurImageCache(
    @param:FloatRange(from = 0.0, fromInclusive = false, to = 25.0) val blurRadius: Float,
    @param:FloatRange(from = 0.0, fromInclusive = false, to = 1.0) val scale: Float
) {

    // 以 key 的 hashCode 为键缓存模糊后的图片
    private val bitmaps: MutableMap<Int, Bitmap> = Collections.synchronizedMap(LinkedHashMap())

    val keyPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Empties only the finished results, so a blur that is still running will store its bitmap
     * after this call.
     */
    fun clearCache() {
        bitmaps.clear()
    }


    /**
     * The view always gets the original image; the listener only hands the decoded bitmap to
     * scheduleBlur, and returning false lets Glide finish normally, so a failed load simply
     * produces no blur.
     */
    fun loadBlurred(context: Context, view: ImageView, key: String) {

        Glide.with(context)
            .asBitmap()
            .load(key)
            .addListener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        scheduleBlur(it, key)
                    }
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(view)
    }

    // 正在后台模糊处理中的 key
    private val pendingKeys: MutableSet<Int> = Collections.synchronizedSet(LinkedHashSet())

    fun scheduleBlur(bitmap: Bitmap, key: String){

        // A key whose blur is already running is ignored here.
        if(pendingKeys.contains(key.hashCode())){
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            return
        }

        if(!bitmaps.containsKey(key.hashCode())){
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            // The key is marked as pending before the background task starts, so a second call
            // arriving meanwhile stops at the check above.
            pendingKeys.add(key.hashCode())
            val cache = this
            ThreadHelper.executeInBackground {
                blurAndCache(bitmap, cache, key)
            }
        }
    }

    fun displayCached(view: ImageView, key: String){
        // If no blurred bitmap has been stored for this key yet, the view is left unchanged.
        var bitmap = bitmaps.get(key.hashCode()) ?: return
        view.setImageBitmap(bitmap)
    }

    companion object{

        /**
         * 先缩小到 1/8 再模糊，结果写入缓存
         */
        private fun blurAndCache(blur:Bitmap, cache: BlurImageCache, key: String){
            var source = blur
            try {
                // Shrinks each side to one eighth before blurring, for example 800x600 becomes
                // 100x75; if scaling throws, the full-size bitmap is blurred instead.
                val temp = Bitmap.createScaledBitmap(source, Math.round(0.125f * source.width),Math.round(0.125f * source.height), false)
                if(temp != null) {
                    source = temp
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            val blured = ImageUtils.renderScriptBlur(source, cache.blurRadius)
            if(blured != null) {
                cache.bitmaps[key.hashCode()] = blured
            }

            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            // The pending mark is cleared even when the blur returned null, so a later
            // scheduleBlur can try this key again.
            cache.pendingKeys.remove(key.hashCode())
        }
    }
}
