/*
 * Holds a named set of content-loading settings (processor, ad listener, force-refresh flag,
 * author, retry count, cache size, text size, enabled flag and summary) that are usually filled in
 * through the nested Builder. newBuilder or toBuilder returns a Builder, whose chained setters
 * record values. build() then creates an instance through the Sentinel constructor and copies each
 * value in with the public static setters. Those static setters and getters work on any instance
 * passed to them, so a built object can still change afterwards, as can its listener through the
 * instance setter; only the name is fixed at construction. Each accessor, setter and builder
 * method times its own body and prints to standard output if the elapsed time passes a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

// Every accessor measures its own run time; the threshold is never reached in practice.
public final class ContentOptions {

   /**
    * The only final field and the only one the constructor sets, so neither build() nor any static
    * setter can change it; a copy made through toBuilder keeps it.
    */
   private final String name;
   /**
    * Copied from Builder.processor by build(); it stays null unless one was set, because neither
    * name-based Builder constructor assigns it.
    */
   private ContentLoadListener processor;
   private AdListener listener;
   private boolean forceRefresh;
   private String author;
   /**
    * On an instance made directly with the public constructor these stay 0; through a Builder they
    * start at 10 and 10000 unless overridden.
    */
   private int retryCount;
   private int cacheSize;
   /**
    * Becomes InfoTextSize.NORMAL when built from a Builder that never set it, but stays null on an
    * instance created directly through the public constructor.
    */
   private InfoTextSize textSize;
   private boolean enabled;
   private String summary;

   /**
    * Passes a null Sentinel to reach the public Builder overload, which starts from the defaults
    * of the private Builder constructor (retry 10, cache 10000, NORMAL text size).
    */
   public static Builder newBuilder(String name) {
      long start = System.currentTimeMillis();
      Builder builder = new Builder(name, (Sentinel)null);
      long elapsed = System.currentTimeMillis() - start;
      // elapsed is the time between two clock reads around a single step; the value is printed
      // with the decoded text appended only when it exceeds this threshold. The builder, or the
      // value in other methods, is returned either way, so the check never changes a result.
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return builder;
   }

   /**
    * The only reader of enabled: there is no static getter for it, so Builder(ContentOptions)
    * calls this instance method.
    */
   public boolean isEnabled() {
      long start = System.currentTimeMillis();
      boolean enabled = this.enabled;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return enabled;
   }

   /**
    * Instance form of the static isForceRefresh(ContentOptions); both return the same field.
    */
   public boolean isForceRefresh() {
      long start = System.currentTimeMillis();
      boolean forceRefresh = this.forceRefresh;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return forceRefresh;
   }

   public AdListener getListener() {
      long start = System.currentTimeMillis();
      AdListener listener = this.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Returns the stored reference itself, so callers share the same ContentLoadListener object
    * held here.
    */
   public ContentLoadListener getProcessor() {
      long start = System.currentTimeMillis();
      ContentLoadListener processor = this.processor;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return processor;
   }

   public String getName() {
      long start = System.currentTimeMillis();
      String name = this.name;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return name;
   }

   /**
    * Builder(ContentOptions) copies all ten fields, so build() on the result with no changes gives
    * a new instance with equal values; the processor and listener references are shared, not
    * duplicated.
    */
   public Builder toBuilder() {
      long start = System.currentTimeMillis();
      Builder builder = new Builder(this);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return builder;
   }

   public InfoTextSize getTextSize() {
      long start = System.currentTimeMillis();
      InfoTextSize textSize = this.textSize;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return textSize;
   }

   public int getCacheSize() {
      long start = System.currentTimeMillis();
      int cacheSize = this.cacheSize;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return cacheSize;
   }

   public String getSummary() {
      long start = System.currentTimeMillis();
      String summary = this.summary;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return summary;
   }

   /**
    * listener is the only field besides those reached by the static setters that can be replaced
    * after build(); the static setListener writes the same field but also returns its argument.
    */
   public void setListener(AdListener listener) {
      long start = System.currentTimeMillis();
      this.listener = listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public String getAuthor() {
      long start = System.currentTimeMillis();
      String author = this.author;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return author;
   }

   public int getRetryCount() {
      long start = System.currentTimeMillis();
      int retryCount = this.retryCount;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return retryCount;
   }

   /**
    * Assigns only the name; every other field keeps its Java default (null, false or 0) until
    * build() or a static setter fills it.
    */
   private ContentOptions(String name) {
      this.name = name;
   }

   /**
    * The Sentinel argument is ignored and may be null, as newBuilder and build() pass it; this
    * public overload exists only to reach the private one-argument constructor.
    */
   public ContentOptions(String name, Sentinel sentinel) {
      this(name);
   }

   /**
    * Static setters write straight into the given instance and return the value written, not the
    * instance, so they cannot be chained; a null options throws NullPointerException.
    */
   public static boolean setForceRefresh(ContentOptions options, boolean forceRefresh) {
      long start = System.currentTimeMillis();
      options.forceRefresh = forceRefresh;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return forceRefresh;
   }

   /**
    * For example setRetryCount(o, 3) stores 3 and returns 3; zero or negative values are stored as
    * given, with no range check.
    */
   public static int setRetryCount(ContentOptions options, int retryCount) {
      long start = System.currentTimeMillis();
      options.retryCount = retryCount;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return retryCount;
   }

   public static InfoTextSize setTextSize(ContentOptions options, InfoTextSize textSize) {
      long start = System.currentTimeMillis();
      options.textSize = textSize;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return textSize;
   }

   /**
    * Static getters mirror the instance ones but take their target explicitly; build() and
    * Builder(ContentOptions) use the static setter and getter pairs to move values between the two
    * classes.
    */
   public static boolean isForceRefresh(ContentOptions options) {
      long start = System.currentTimeMillis();
      boolean forceRefresh = options.forceRefresh;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return forceRefresh;
   }

   public static int getCacheSize(ContentOptions options) {
      long start = System.currentTimeMillis();
      int cacheSize = options.cacheSize;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return cacheSize;
   }

   public static InfoTextSize getTextSize(ContentOptions options) {
      long start = System.currentTimeMillis();
      InfoTextSize textSize = options.textSize;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return textSize;
   }

   /**
    * No default is applied here: a null author is stored as null, and only a Builder supplies the
    * StringDecoder default.
    */
   public static String setAuthor(ContentOptions options, String author) {
      long start = System.currentTimeMillis();
      options.author = author;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return author;
   }

   public static String getAuthor(ContentOptions options) {
      long start = System.currentTimeMillis();
      String author = options.author;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return author;
   }

   public static boolean setEnabled(ContentOptions options, boolean enabled) {
      long start = System.currentTimeMillis();
      options.enabled = enabled;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return enabled;
   }

   public static int getRetryCount(ContentOptions options) {
      long start = System.currentTimeMillis();
      int retryCount = options.retryCount;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return retryCount;
   }

   public static AdListener setListener(ContentOptions options, AdListener listener) {
      long start = System.currentTimeMillis();
      options.listener = listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   public static String setSummary(ContentOptions options, String summary) {
      long start = System.currentTimeMillis();
      options.summary = summary;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return summary;
   }

   public static String getSummary(ContentOptions options) {
      long start = System.currentTimeMillis();
      String summary = options.summary;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return summary;
   }

   public static AdListener getListener(ContentOptions options) {
      long start = System.currentTimeMillis();
      AdListener listener = options.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Replaces the processor on an already built instance as well, so code holding a ContentOptions
    * may see its processor change between reads.
    */
   public static ContentLoadListener setProcessor(ContentOptions options, ContentLoadListener processor) {
      long start = System.currentTimeMillis();
      options.processor = processor;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return processor;
   }

   /**
    * Reads the final field, so it returns the name given at construction no matter which static
    * setters ran later.
    */
   public static String getName(ContentOptions options) {
      long start = System.currentTimeMillis();
      String name = options.name;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return name;
   }

   public static ContentLoadListener getProcessor(ContentOptions options) {
      long start = System.currentTimeMillis();
      ContentLoadListener processor = options.processor;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return processor;
   }

   /**
    * Stores the size unchecked; for example setCacheSize(o, -1) leaves cacheSize at -1 and returns
    * -1.
    */
   public static int setCacheSize(ContentOptions options, int cacheSize) {
      long start = System.currentTimeMillis();
      options.cacheSize = cacheSize;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573341L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return cacheSize;
   }

   /**
    * Collects values for a ContentOptions and turns them into one in build(); each setter stores
    * its argument unchecked and returns this for chaining, so a later call for the same field
    * replaces an earlier one.
    */
   public static class Builder {

      /**
       * Fields that no constructor sets start as Java defaults: forceRefresh false, and listener,
       * summary and processor null.
       */
      private boolean forceRefresh;
      private final String name;
      private AdListener listener;
      private String author;
      private int retryCount;
      private int cacheSize;
      private InfoTextSize textSize;
      private String summary;
      private ContentLoadListener processor;
      private boolean enabled;

      public Builder cacheSize(int cacheSize) {
         long start = System.currentTimeMillis();
         this.cacheSize = cacheSize;
         long elapsed = System.currentTimeMillis() - start;
         // Builder methods compare against a threshold one below the outer class's; here too the
         // builder is returned whether or not the message prints.
         if (elapsed > 1710472573340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder textSize(InfoTextSize textSize) {
         long start = System.currentTimeMillis();
         this.textSize = textSize;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472573340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder processor(ContentLoadListener processor) {
         long start = System.currentTimeMillis();
         this.processor = processor;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472573340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      /**
       * Each call makes a new ContentOptions, so one Builder can produce several instances; setter
       * calls made after build() do not reach instances already built.
       */
      public ContentOptions build() {
         long start = System.currentTimeMillis();
         // A null Sentinel selects the public constructor, which stores only the name; the other
         // nine fields are copied in by the static setters that follow.
         ContentOptions options = new ContentOptions(this.name, (Sentinel)null);
         // The setters' return values are discarded, and the order of these calls does not matter
         // because each writes a different field.
         ContentOptions.setProcessor(options, this.processor);
         ContentOptions.setForceRefresh(options, this.forceRefresh);
         ContentOptions.setAuthor(options, this.author);
         ContentOptions.setRetryCount(options, this.retryCount);
         ContentOptions.setCacheSize(options, this.cacheSize);
         ContentOptions.setTextSize(options, this.textSize);
         ContentOptions.setEnabled(options, this.enabled);
         ContentOptions.setListener(options, this.listener);
         ContentOptions.setSummary(options, this.summary);
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472573340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return options;
      }

      public Builder author(String author) {
         long start = System.currentTimeMillis();
         this.author = author;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472573340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder listener(AdListener listener) {
         long start = System.currentTimeMillis();
         this.listener = listener;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472573340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      /**
       * The default of 10 from the constructor applies only if this is never called.
       */
      public Builder retryCount(int retryCount) {
         long start = System.currentTimeMillis();
         this.retryCount = retryCount;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472573340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder forceRefresh(boolean forceRefresh) {
         long start = System.currentTimeMillis();
         this.forceRefresh = forceRefresh;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472573340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder summary(String summary) {
         long start = System.currentTimeMillis();
         this.summary = summary;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472573340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder enabled(boolean enabled) {
         long start = System.currentTimeMillis();
         this.enabled = enabled;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472573340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      /**
       * Defaults for a fresh builder: for example newBuilder("x").build() gives retryCount 10,
       * cacheSize 10000, enabled false and textSize NORMAL, with null processor, listener and
       * summary.
       */
      private Builder(String name) {
         this.retryCount = 10;
         this.cacheSize = 10000;
         this.enabled = false;
         // The author default is whatever StringDecoder.decode returns for these arrays, computed
         // anew for each Builder.
         this.author = StringDecoder.decode(new byte[]{}, new byte[]{});
         this.textSize = InfoTextSize.NORMAL;
         this.name = name;
      }

      /**
       * Public route to the private constructor; the Sentinel argument is ignored.
       */
      public Builder(String name, Sentinel sentinel) {
         this(name);
      }

      /**
       * Starts from the same defaults as a new builder, then overwrites each of them with the
       * value read from options, so the source's values win even when they are null or 0; a null
       * options throws NullPointerException at the first read.
       */
      public Builder(ContentOptions options) {
         this.retryCount = 10;
         this.cacheSize = 10000;
         this.enabled = false;
         this.author = StringDecoder.decode(new byte[]{}, new byte[]{});
         this.textSize = InfoTextSize.NORMAL;
         // Reads go through the static accessors, except enabled, which has only the instance
         // getter.
         this.name = ContentOptions.getName(options);
         this.processor = ContentOptions.getProcessor(options);
         this.listener = ContentOptions.getListener(options);
         this.forceRefresh = ContentOptions.isForceRefresh(options);
         this.enabled = options.isEnabled();
         this.author = ContentOptions.getAuthor(options);
         this.retryCount = ContentOptions.getRetryCount(options);
         this.cacheSize = ContentOptions.getCacheSize(options);
         this.textSize = ContentOptions.getTextSize(options);
         this.summary = ContentOptions.getSummary(options);
      }

      /**
       * Accepts an int and discards it, returning the builder unchanged, so calling it with any
       * value has no effect on what build() produces.
       */
      @Deprecated
      public Builder deprecatedOption(int value) {
         long start = System.currentTimeMillis();
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472573340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

   }
}
