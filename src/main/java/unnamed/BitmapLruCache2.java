package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Кеш изображений с ограничением по размеру. Класс отслеживает общий размер хранящихся в памяти изображений
 * и при превышении лимита удаляет изображения, выбранные подклассом.
 */
public abstract class BitmapLruCache2 extends ReferenceImageCache {
    /** Максимально рекомендуемый размер кеша изображений в Мб. */
    private static final int MAX_SIZE_MB = 16;
    /** MAX_SIZE_MB * 1024 * 1024 */
    private static final int MAX_SIZE_BYTES = 16777216;

    /** Очередь карт имеющихся в кеше. */
    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());
    /** Текущий размер содержимого кеш (в байтах).*/
    private final AtomicInteger currentSize;
    /** Максимально допустимый размер кеша (в байтах). */
    private final int maxSize;

    public BitmapLruCache2(int maxSizeBytes) {
        maxSize = maxSizeBytes;
        currentSize = new AtomicInteger();
        if (maxSize > MAX_SIZE_BYTES) {
            DebugLogger.warn("You set too large memory cache size (more than %1$d Mb)",
                    MAX_SIZE_MB);
        }
    }

    @Override
    public void clear() {
        bitmaps.clear();
        currentSize.set(0);
        super.clear();
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            if (bitmaps.remove(bitmap)) {
                currentSize.addAndGet(-getBitmapSize(bitmap));
            }
        }
        return super.remove(key);
    }

    /** Возвращает максимально допустимый размер кеша. */
    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean added = false;

        int valueSize = getBitmapSize(value);
        int maxSize = getMaxSize();
        int currentValue = currentSize.get();

        if (valueSize < maxSize) {
            if (bitmaps.remove(value)) {
                currentValue = currentSize.addAndGet(-valueSize);
            }
            while (currentValue + valueSize > maxSize) {
                Bitmap eldest = getEldest();
                if (bitmaps.remove(eldest)) {
                    currentValue = currentSize.addAndGet(-getBitmapSize(eldest));
                }
            }
            bitmaps.add(value);
            currentSize.addAndGet(valueSize);

            added = true;
        }
        super.put(key, value);
        return added;
    }

    /** Возвращает размер карты в байтах. */
    public abstract int getBitmapSize(Bitmap value);

    /** Возвращает изображение, которое следует удалить из кеша. */
    public abstract Bitmap getEldest();
}
