/*
 * Wraps another bitmap key-value store and expires its entries lazily. Each successful put records
 * its insert time. When get finds that more than the configured time has passed, it evicts the
 * entry from both stores before reading through to the delegate.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 *         使用方法：
 * 
 *         {@code
 * String key=... 
 * Bitmap b=new Bitmap(); 
 * ExpiringBitmapCache c = ...;
 * c.put(key, b); 
 * c.get(key);
 * }
 * 
 * 
 */
public class ExpiringBitmapCache implements KeyValueStore {
	private final KeyValueStore mDelegate;
	private final long mExpiryMs;
	private final Map<String, Long> insertTimes = Collections.synchronizedMap(new HashMap<String, Long>());

	public ExpiringBitmapCache(KeyValueStore delegate, long seconds) {
		mDelegate = delegate;
		// The seconds are converted to milliseconds to match System.currentTimeMillis; for
		// example, 60 becomes 60000.
		mExpiryMs = seconds * 1000;
	}

	@Override
	public void clear() {
		mDelegate.clear();
		insertTimes.clear();
	}

	@Override
	public Bitmap get(String key) {
		final Long insertTime = insertTimes.get(key);

		// A key with no recorded time never expires here, such as one put straight into the
		// delegate or one whose put failed.
		if (insertTime != null) {
			if (System.currentTimeMillis() - insertTime > mExpiryMs) {
				mDelegate.remove(key);
				insertTimes.remove(key);
			}
		}

		return mDelegate.get(key);
	}

	@Override
	public Collection<String> keys() {
		return mDelegate.keys();
	}

	@Override
	public boolean put(String key, Bitmap data) {
		final boolean success = mDelegate.put(key, data);

		if (success) {
			insertTimes.put(key, System.currentTimeMillis());
		}

		return success;
	}

	@Override
	public Bitmap remove(String key) {
		insertTimes.remove(key);

		return mDelegate.remove(key);
	}
}
