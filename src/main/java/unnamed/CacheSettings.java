/*
 * Holds one set of cache options: a name, four listener-typed references, a capacity and six
 * boolean flags. A caller starts with builder(name) and chains Builder setters, each of which
 * returns the same builder. The caller then calls build(), which creates an empty CacheSettings
 * through the private constructor and copies each builder field into it through the public static
 * setX(settings, value) methods. Getters then return those fields unchanged. Because the static
 * setters are public, any code holding a built instance can still overwrite its fields.
 */
package unnamed;

/**
 * Instances are created only by Builder.build(), because the sole constructor is private and
 * Builder's own constructor is reached only through builder(name).
 */
public final class CacheSettings {
    /**
     * None of these fields is final: build() writes each one once, and the matching public static
     * setter can write it again at any later time.
     */
    private String name;
    private JsonResultListener store;
    private AnalyticsListener loader;
    private PlayerListener policy;
    private AdEventListener executor;
    /**
     * Copied from Builder.capacity without any range check, so a zero or negative value set on the
     * builder arrives here unchanged; a builder that never called setCapacity gives 0.
     */
    private int capacity;
    /**
     * These start false as Java defaults, but build() overwrites all six with the builder's
     * values, whose defaults are true except debugMode.
     */
    private boolean pinned,softValues,recordStats,enabled,debugMode,expireAfterWrite;

    /**
     * Leaves every field at its Java default until build() fills it. A new field needs a Builder
     * field, a static setter and a call in build(), or it will stay at that default.
     */
    private CacheSettings(){
    }

    /**
     * This is the only way to obtain a Builder, since Builder's constructor is private. The name
     * is stored as given, with no null or empty check, and cannot change on that builder because
     * Builder.name is final.
     */
    public static Builder builder(String name) {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder(name);
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Returns the same reference the builder held, so that object is shared with the builder and
     * with any other settings built from it; null when setExecutor was never called.
     */
    public AdEventListener getExecutor() {
        long startTime = System.currentTimeMillis();
        AdEventListener result = executor;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the name given to builder(name), or whatever a later static setName call wrote; null
     * passes through, since neither step checks it.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();
        String result = name;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null unless the builder received a loader or setLoader(settings, value) was called on this
     * instance afterwards.
     */
    public AnalyticsListener getLoader() {
        long startTime = System.currentTimeMillis();
        AnalyticsListener result = loader;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the store reference without copying it, so changes made through that object are
     * visible to every holder of these settings.
     */
    public JsonResultListener getStore() {
        long startTime = System.currentTimeMillis();
        JsonResultListener result = store;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null unless setPolicy was called on the builder before build() or on this instance through
     * the static setter.
     */
    public PlayerListener getPolicy() {
        long startTime = System.currentTimeMillis();
        PlayerListener result = policy;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns capacity exactly as set. For example,
     * builder("a").setCapacity(64).build().getCapacity() gives 64, and leaving setCapacity
     * uncalled gives 0.
     */
    public int getCapacity() {
        long startTime = System.currentTimeMillis();
        int result = capacity;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True unless the builder called setSoftValues(false), because Builder starts softValues at
     * true.
     */
    public boolean isSoftValues() {
        long startTime = System.currentTimeMillis();
        boolean result = softValues;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True by default, since Builder initialises recordStats to true; false only after an explicit
     * setRecordStats(false).
     */
    public boolean isRecordStats() {
        long startTime = System.currentTimeMillis();
        boolean result = recordStats;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Defaults to true through the builder; setEnabled(false) on the builder or the static
     * setEnabled on this instance turns it off.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True unless changed, following the builder's default of true for expireAfterWrite.
     */
    public boolean isExpireAfterWrite() {
        long startTime = System.currentTimeMillis();
        boolean result = expireAfterWrite;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True unless setPinned(false) was called, matching the builder's default.
     */
    public boolean isPinned() {
        long startTime = System.currentTimeMillis();
        boolean result = pinned;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False unless setDebugMode(true) was called; it is the only flag whose Builder default is
     * false.
     */
    public boolean isDebugMode() {
        long startTime = System.currentTimeMillis();
        boolean result = debugMode;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Collects values before any CacheSettings exists. A later call for the same field replaces an
     * earlier one, and build() may run more than once, each time yielding a new CacheSettings from
     * the current values. Later builder changes therefore do not alter settings already built,
     * though object references stay shared.
     */
    public static class Builder{
        private final String name;
        private JsonResultListener store;
        private AnalyticsListener loader;
        private PlayerListener policy;
        private AdEventListener executor;
        private int capacity;
        /**
         * Defaults used when a setter is not called: five flags start true and debugMode starts
         * false; capacity and the four references keep Java defaults of 0 and null.
         */
        private boolean pinned=true,softValues=true,recordStats=true,enabled=true,debugMode=false,expireAfterWrite=true;

        /**
         * Stores the reference as given, null included; whatever value is present when build()
         * runs is what the settings receive.
         */
        public Builder setExecutor(AdEventListener executor) {
            long startTime = System.currentTimeMillis();
            this.executor = executor;
            long endTime = System.currentTimeMillis();
            if (endTime -startTime>1710472573358L){
                System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLoader(AnalyticsListener loader) {
            long startTime = System.currentTimeMillis();
            this.loader = loader;
            long endTime = System.currentTimeMillis();
            if (endTime -startTime>1710472573358L){
                System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No check on the store argument; a null here yields null from getStore() on the built
         * settings.
         */
        public Builder setStore(JsonResultListener store) {
            long startTime = System.currentTimeMillis();
            this.store = store;
            long endTime = System.currentTimeMillis();
            if (endTime -startTime>1710472573358L){
                System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRecordStats(boolean recordStats) {
            long startTime = System.currentTimeMillis();
            this.recordStats = recordStats;
            long endTime = System.currentTimeMillis();
            if (endTime -startTime>1710472573358L){
                System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSoftValues(boolean softValues) {
            long startTime = System.currentTimeMillis();
            this.softValues = softValues;
            long endTime = System.currentTimeMillis();
            if (endTime -startTime>1710472573358L){
                System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long endTime = System.currentTimeMillis();
            if (endTime -startTime>1710472573358L){
                System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPolicy(PlayerListener policy) {
            long startTime = System.currentTimeMillis();
            this.policy = policy;
            long endTime = System.currentTimeMillis();
            if (endTime -startTime>1710472573358L){
                System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Reached only from CacheSettings.builder(name); name is fixed here for the builder's
         * lifetime, while every other field keeps its declared default.
         */
        private Builder(String name){
            this.name=name;
        }

        /**
         * Accepts any int, including zero and negatives, with no clamping; build() passes the
         * value into CacheSettings.capacity unchanged.
         */
        public Builder setCapacity(int capacity) {
            long startTime = System.currentTimeMillis();
            this.capacity = capacity;
            long endTime = System.currentTimeMillis();
            if (endTime -startTime>1710472573358L){
                System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPinned(boolean pinned) {
            long startTime = System.currentTimeMillis();
            this.pinned = pinned;
            long endTime = System.currentTimeMillis();
            if (endTime -startTime>1710472573358L){
                System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExpireAfterWrite(boolean expireAfterWrite) {
            long startTime = System.currentTimeMillis();
            this.expireAfterWrite = expireAfterWrite;
            long endTime = System.currentTimeMillis();
            if (endTime -startTime>1710472573358L){
                System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The only flag setter that moves a value away from false, since debugMode alone defaults
         * to false.
         */
        public Builder setDebugMode(boolean debugMode) {
            long startTime = System.currentTimeMillis();
            this.debugMode = debugMode;
            long endTime = System.currentTimeMillis();
            if (endTime -startTime>1710472573358L){
                System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a fresh CacheSettings and copies all twelve builder fields into it through the
         * static setters, ignoring their return values. The writes are independent, so their order
         * does not change the result. Example:
         * builder("s").setCapacity(10).setEnabled(false).build() yields name s, capacity 10,
         * enabled false, debugMode false, the other four flags true, and null store, executor,
         * loader and policy.
         */
        public CacheSettings build() {
            long startTime = System.currentTimeMillis();
            CacheSettings settings=new CacheSettings();
            CacheSettings.setStore(settings, store);
            CacheSettings.setExecutor(settings, executor);
            CacheSettings.setPinned(settings, pinned);
            CacheSettings.setRecordStats(settings, recordStats);
            CacheSettings.setSoftValues(settings, softValues);
            CacheSettings.setEnabled(settings, enabled);
            CacheSettings.setExpireAfterWrite(settings, expireAfterWrite);
            CacheSettings.setCapacity(settings, capacity);
            CacheSettings.setDebugMode(settings, debugMode);
            CacheSettings.setName(settings, name);
            CacheSettings.setLoader(settings, loader);
            CacheSettings.setPolicy(settings, policy);
            long endTime = System.currentTimeMillis();
            if (endTime -startTime>1710472573358L){
                System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return settings;
        }
    }
    /**
     * Writes into the given settings and returns the argument, not the settings, so these static
     * setters do not chain. A null settings argument makes the field write throw
     * NullPointerException.
     */
    public static  AdEventListener setExecutor(CacheSettings $this,  AdEventListener executor) {
        long startTime = System.currentTimeMillis();
        $this.executor = executor;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    /**
     * Replaces the name on an existing settings object even after build(), so getName() on a
     * shared instance reflects the last write from any caller.
     */
    public static  String setName(CacheSettings $this,  String name) {
        long startTime = System.currentTimeMillis();
        $this.name = name;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Stores the reference without copying, so the settings and the caller share one store object.
     */
    public static  JsonResultListener setStore(CacheSettings $this,  JsonResultListener store) {
        long startTime = System.currentTimeMillis();
        $this.store = store;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    public static  AnalyticsListener setLoader(CacheSettings $this,  AnalyticsListener loader) {
        long startTime = System.currentTimeMillis();
        $this.loader = loader;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Works like setStore but for the policy field; the returned value is the argument, which
     * build() discards.
     */
    public static  PlayerListener setPolicy(CacheSettings $this,  PlayerListener policy) {
        long startTime = System.currentTimeMillis();
        $this.policy = policy;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return policy;
    }

    /**
     * Like Builder.setCapacity, performs no range check; it returns the capacity argument so a
     * caller can use the written value inline.
     */
    public static  int setCapacity(CacheSettings $this,  int capacity) {
        long startTime = System.currentTimeMillis();
        $this.capacity = capacity;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capacity;
    }

    /**
     * Can flip softValues after build(), overriding the builder's value for every holder of this
     * instance.
     */
    public static  boolean setSoftValues(CacheSettings $this,  boolean softValues) {
        long startTime = System.currentTimeMillis();
        $this.softValues = softValues;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return softValues;
    }

    public static  boolean setRecordStats(CacheSettings $this,  boolean recordStats) {
        long startTime = System.currentTimeMillis();
        $this.recordStats = recordStats;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordStats;
    }

    /**
     * Writes enabled directly; getters called later on the same instance see the new value, since
     * nothing else caches it.
     */
    public static  boolean setEnabled(CacheSettings $this,  boolean enabled) {
        long startTime = System.currentTimeMillis();
        $this.enabled = enabled;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static  boolean setExpireAfterWrite(CacheSettings $this,  boolean expireAfterWrite) {
        long startTime = System.currentTimeMillis();
        $this.expireAfterWrite = expireAfterWrite;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireAfterWrite;
    }

    public static  boolean setPinned(CacheSettings $this,  boolean pinned) {
        long startTime = System.currentTimeMillis();
        $this.pinned = pinned;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pinned;
    }

    /**
     * Writes debugMode on an already-built instance, the same way build() writes it.
     */
    public static  boolean setDebugMode(CacheSettings $this,  boolean debugMode) {
        long startTime = System.currentTimeMillis();
        $this.debugMode = debugMode;
        long endTime = System.currentTimeMillis();
        if (endTime -startTime>1710472573358L){
            System.out.println(endTime -startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugMode;
    }
}
