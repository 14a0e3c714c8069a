/*
 * Holds an immutable set of per-request image display settings and builds it through the nested
 * builder: callers chain setters, then build() copies each builder field into a final field of a
 * new DisplayOptions. Placeholder images for loading, empty URI and failure can come from a
 * resource ID or from a Drawable, and the getters prefer the ID when it is nonzero. copyFrom lets
 * a builder start from existing options and gives it its own decoding Options object. The decoding
 * Options object held by a builder is handed to the built instance by reference, not copied.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class DisplayOptions {

	/**
	 * Every setter returns the builder for chaining. The defaults are no placeholders, no memory
	 * or disk caching, IN_SAMPLE_POWER_OF_2 scaling, a fresh Options object, zero delay and no
	 * processors.
	 */
	public static class DisplayOptionsBuilder {

		/**
		 * Zero means no resource: the has*Image checks and the get*DrawableFor getters treat 0 as
		 * unset.
		 */
		private int loadingResId = 0;
		private int emptyUriResId = 0;
		private int failResId = 0;

		private Drawable loadingDrawable = null;
		private Drawable emptyUriDrawable = null;
		private Drawable failDrawable = null;

		private boolean cacheInMemory = false;

		private boolean considerExifParams = false;
		private boolean cacheOnDisk = false;
		private ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
		/**
		 * Each builder starts with its own Options object. setBitmapConfig writes into this
		 * object, and build passes this same object to the result, so changing it after build also
		 * changes the built options.
		 */
		private BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
		private int delayBeforeLoading = 0;
		private boolean resetViewBeforeLoading = false;

		private Object extraForDownloader = null;
		private BitmapProcessor preProcessor = null;
		private BitmapProcessor postProcessor = null;
		/**
		 * setDisplayer refuses null, so after construction this field can never become null.
		 */
		private BitmapLoadListener displayer = ImageLoaderFactory.createDefaultOptions();

		private Handler handler = null;
		private boolean decodeAsync = false;

		@Deprecated
		public DisplayOptionsBuilder setLoadingResId(int loadingResId) {
			this.loadingResId = loadingResId;
			return this;
		}

		/**
		 * This setter and the deprecated setLoadingResId write the same field, so whichever is
		 * called last wins.
		 */
		public DisplayOptionsBuilder setLoadingImageResId(int loadingResId) {
			this.loadingResId = loadingResId;
			return this;
		}

		public DisplayOptionsBuilder setLoadingDrawable(Drawable loadingDrawable) {
			this.loadingDrawable = loadingDrawable;
			return this;
		}

		public DisplayOptionsBuilder setEmptyUriDrawable(Drawable emptyUriDrawable) {
			this.emptyUriDrawable = emptyUriDrawable;
			return this;
		}

		public DisplayOptionsBuilder setEmptyUriResId(int emptyUriResId) {
			this.emptyUriResId = emptyUriResId;
			return this;
		}

		public DisplayOptionsBuilder setFailDrawable(Drawable failDrawable) {
			this.failDrawable = failDrawable;
			return this;
		}

		public DisplayOptionsBuilder setFailResId(int failResId) {
			this.failResId = failResId;
			return this;
		}

		public DisplayOptionsBuilder setCacheInMemory(boolean cacheInMemory) {
			this.cacheInMemory = cacheInMemory;
			return this;
		}

		@Deprecated
		public DisplayOptionsBuilder setCacheOnDisk(boolean cacheOnDisk) {
			// Delegating keeps the old name and setCacheOnDiskFlag in step.
			return setCacheOnDiskFlag(cacheOnDisk);
		}

		public DisplayOptionsBuilder setImageScaleType(ImageScaleType imageScaleType) {
			this.imageScaleType = imageScaleType;
			return this;
		}

		/**
		 * This replaces the whole object. For example, setBitmapConfig(RGB_565) followed by
		 * setDecodingOptions(new Options()) leaves the new object's default preferred config, and
		 * the RGB_565 setting is lost.
		 */
		public DisplayOptionsBuilder setDecodingOptions(BitmapFactory.Options decodingOptions) {
			if (decodingOptions == null)
				throw new IllegalArgumentException("decodingOptions can't be null");
			this.decodingOptions = decodingOptions;
			return this;
		}

		public DisplayOptionsBuilder setConsiderExifParams(boolean considerExifParams) {
			this.considerExifParams = considerExifParams;
			return this;
		}

		/**
		 * The value is not checked. Zero or negative values make hasDelayBeforeLoading return
		 * false.
		 */
		public DisplayOptionsBuilder setDelayBeforeLoading(int delayInMillis) {
			this.delayBeforeLoading = delayInMillis;
			return this;
		}

		public DisplayOptionsBuilder setExtraForDownloader(Object extra) {
			this.extraForDownloader = extra;
			return this;
		}

		public DisplayOptionsBuilder setPreProcessor(BitmapProcessor preProcessor) {
			this.preProcessor = preProcessor;
			return this;
		}

		public DisplayOptionsBuilder setPostProcessor(BitmapProcessor postProcessor) {
			this.postProcessor = postProcessor;
			return this;
		}

		public DisplayOptionsBuilder setDisplayer(BitmapLoadListener displayer) {
			if (displayer == null)
				throw new IllegalArgumentException("displayer can't be null");
			this.displayer = displayer;
			return this;
		}

		public DisplayOptionsBuilder setHandler(Handler handler) {
			this.handler = handler;
			return this;
		}

		public DisplayOptionsBuilder setDecodeAsync(boolean decodeAsync) {
			this.decodeAsync = decodeAsync;
			return this;
		}

		public DisplayOptionsBuilder setCacheOnDiskFlag(boolean cacheOnDisk) {
			this.cacheOnDisk = cacheOnDisk;
			return this;
		}

		/**
		 * This changes the Options object currently held rather than replacing it, so it must come
		 * after any setDecodingOptions call to take effect.
		 */
		public DisplayOptionsBuilder setBitmapConfig(Bitmap.Config bitmapConfig) {
			if (bitmapConfig == null)
				throw new IllegalArgumentException("bitmapConfig can't be null");
			decodingOptions.inPreferredConfig = bitmapConfig;
			return this;
		}

		@Deprecated
		public DisplayOptionsBuilder considerExifParams() {
			considerExifParams = true;
			return this;
		}

		@Deprecated
		public DisplayOptionsBuilder enableCacheOnDisk() {
			return setCacheOnDiskFlag(true);
		}

		public DisplayOptionsBuilder enableCacheInMemory() {
			cacheInMemory = true;
			return this;
		}

		public DisplayOptionsBuilder setResetViewBeforeLoading(boolean resetViewBeforeLoading) {
			this.resetViewBeforeLoading = resetViewBeforeLoading;
			return this;
		}

		/** Sets all options equal to incoming options */
		public DisplayOptionsBuilder copyFrom(DisplayOptions options) {
			loadingResId = options.loadingResId;
			emptyUriResId = options.emptyUriResId;
			failResId = options.failResId;

			loadingDrawable = options.loadingDrawable;
			emptyUriDrawable = options.emptyUriDrawable;
			failDrawable = options.failDrawable;

			cacheInMemory = options.cacheInMemory;
			cacheOnDisk = options.cacheOnDisk;
			imageScaleType = options.imageScaleType;
			// A new Options object is filled field by field so this builder never changes the
			// source's decoding options. Only the fields listed here carry over, and the rest keep
			// Options defaults. inBitmap and inTempStorage are still shared references. A null
			// options argument fails on its first field access.
			decodingOptions = new BitmapFactory.Options();
			decodingOptions.inBitmap = options.decodingOptions.inBitmap;
			decodingOptions.inMutable = options.decodingOptions.inMutable;
			decodingOptions.inJustDecodeBounds = options.decodingOptions.inJustDecodeBounds;
			decodingOptions.inSampleSize = options.decodingOptions.inSampleSize;
			decodingOptions.inPreferredConfig = options.decodingOptions.inPreferredConfig;
			decodingOptions.inPremultiplied = options.decodingOptions.inPremultiplied;
			decodingOptions.inDither = options.decodingOptions.inDither;
			decodingOptions.inDensity = options.decodingOptions.inDensity;
			decodingOptions.inTargetDensity = options.decodingOptions.inTargetDensity;
			decodingOptions.inScreenDensity = options.decodingOptions.inScreenDensity;
			decodingOptions.inScaled = options.decodingOptions.inScaled;
			decodingOptions.inPurgeable = options.decodingOptions.inPurgeable;
			decodingOptions.inInputShareable = options.decodingOptions.inInputShareable;
			decodingOptions.inPreferQualityOverSpeed = options.decodingOptions.inPreferQualityOverSpeed;
			decodingOptions.inTempStorage = options.decodingOptions.inTempStorage;
			delayBeforeLoading = options.delayBeforeLoading;
			resetViewBeforeLoading = options.resetViewBeforeLoading;
			considerExifParams = options.considerExifParams;
			extraForDownloader = options.extraForDownloader;
			preProcessor = options.preProcessor;
			postProcessor = options.postProcessor;
			// The displayer, processors, handler and downloader extra are shared with the source,
			// not duplicated.
			displayer = options.displayer;
			handler = options.handler;
			decodeAsync = options.decodeAsync;

			return this;
		}

		public DisplayOptions build() {
			return new DisplayOptions(this);
		}

	}

	private final int loadingResId;
	private final int emptyUriResId;
	private final int failResId;

	private final Drawable loadingDrawable;
	private final Drawable emptyUriDrawable;
	private final Drawable failDrawable;

	private final boolean cacheInMemory;

	private final boolean cacheOnDisk;
	private final ImageScaleType imageScaleType;
	private final BitmapFactory.Options decodingOptions;
	private final int delayBeforeLoading;
	private final boolean resetViewBeforeLoading;
	private final boolean considerExifParams;
	private final Object extraForDownloader;
	private final BitmapProcessor preProcessor;
	private final BitmapProcessor postProcessor;
	private final BitmapLoadListener displayer;
	private final Handler handler;
	private final boolean decodeAsync;

	public static DisplayOptions createDefaultOptions() {
		return new DisplayOptionsBuilder().build();
	}

	/**
	 * Private, so build() is the only way to create an instance.
	 */
	private DisplayOptions(DisplayOptionsBuilder builder) {
		loadingResId = builder.loadingResId;
		emptyUriResId = builder.emptyUriResId;
		failResId = builder.failResId;

		loadingDrawable = builder.loadingDrawable;
		emptyUriDrawable = builder.emptyUriDrawable;
		failDrawable = builder.failDrawable;

		cacheInMemory = builder.cacheInMemory;
		cacheOnDisk = builder.cacheOnDisk;
		imageScaleType = builder.imageScaleType;
		// This is the builder's own object, not a copy.
		decodingOptions = builder.decodingOptions;
		delayBeforeLoading = builder.delayBeforeLoading;
		resetViewBeforeLoading = builder.resetViewBeforeLoading;
		considerExifParams = builder.considerExifParams;
		extraForDownloader = builder.extraForDownloader;
		preProcessor = builder.preProcessor;
		postProcessor = builder.postProcessor;
		displayer = builder.displayer;
		handler = builder.handler;
		decodeAsync = builder.decodeAsync;
	}

	public boolean hasLoadingImage() {
		// True when either source is set. For example, a resource ID of 0 with a non-null Drawable
		// still gives true.
		return loadingDrawable != null || loadingResId != 0;
	}

	public boolean hasEmptyUriImage() {
		return emptyUriDrawable != null || emptyUriResId != 0;
	}

	public boolean hasFailImage() {
		return failDrawable != null || failResId != 0;
	}

	public boolean hasPreProcessor() {
		return preProcessor != null;
	}

	public boolean hasPostProcessor() {
		return postProcessor != null;
	}

	public boolean hasDelayBeforeLoading() {
		return delayBeforeLoading > 0;
	}

	public Drawable getLoadingDrawableFor(Resources res) {
		// A nonzero ID wins, so a Drawable set alongside it is ignored. res is only used in that
		// case, and with neither set the result is null. The empty-URI and fail getters below
		// follow the same rule.
		return loadingResId != 0 ? res.getDrawable(loadingResId) : loadingDrawable;
	}

	public Drawable getEmptyUriDrawableFor(Resources res) {
		return emptyUriResId != 0 ? res.getDrawable(emptyUriResId) : emptyUriDrawable;
	}

	public Drawable getFailDrawableFor(Resources res) {
		return failResId != 0 ? res.getDrawable(failResId) : failDrawable;
	}

	public boolean isCacheInMemory() {
		return cacheInMemory;
	}

	public boolean isCacheOnDisk() {
		return cacheOnDisk;
	}

	public boolean isResetViewBeforeLoading() {
		return resetViewBeforeLoading;
	}

	public ImageScaleType getImageScaleType() {
		return imageScaleType;
	}

	/**
	 * This returns the internal mutable object, so a caller's changes affect every later use of
	 * these options.
	 */
	public BitmapFactory.Options getDecodingOptions() {
		return decodingOptions;
	}

	public int getDelayBeforeLoading() {
		return delayBeforeLoading;
	}

	public boolean isConsiderExifParams() {
		return considerExifParams;
	}

	public Object getExtraForDownloader() {
		return extraForDownloader;
	}

	public BitmapProcessor getPreProcessor() {
		return preProcessor;
	}

	public BitmapProcessor getPostProcessor() {
		return postProcessor;
	}

	public BitmapLoadListener getDisplayer() {
		return displayer;
	}

	public Handler getHandlerValue() {
		return handler;
	}

	public boolean isDecodeAsyncSet() {
		return decodeAsync;
	}
}
