/*
 * Base for ad controllers built on AbstractAdLoadChain that keeps the loader and position config
 * and hands both to an AdLoadCoordinator stored as the fetcher. The constructor sets cacheKey and
 * passes it to loaderManager.onError before creating the coordinator. Later, setPositionConfig
 * pushes a new config to both this object and the coordinator so they stay in step.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class BaseAdController extends AbstractAdLoadChain {

    /**
     * Field initializers run after the superclass constructor, so positionId here is whatever that
     * constructor has set; the tag is fixed once built and getLogTag only returns it.
     */
    public final String logTag4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
    public Profile2 loader;
    public PositionConfigBean positionConfig;

    public BaseAdController(Profile2 loader, PositionConfigBean positionConfig) {
        super(loader, positionConfig);
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.loader = loader;
        this.positionConfig = positionConfig;
        this.loaderManager.onError(this.cacheKey);
        // Created last, after loader and positionConfig are assigned, because the coordinator
        // receives this controller together with needsRefresh() evaluated at construction time.
        this.fetcher = new AdLoadCoordinator(this, positionConfig, loader, needsRefresh());
    }

    @Override
    public void onStart() {
        long start = System.currentTimeMillis();
        super.onStart();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568188L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long start = System.currentTimeMillis();
        String tag = this.logTag4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568188L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public void setTimeout(long timeout) {
        long start = System.currentTimeMillis();
        // Narrows to int with a cast, so values beyond Integer.MAX_VALUE wrap, e.g. 2147483648L
        // becomes -2147483648.
        setTimeout((int) timeout);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568188L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        // Relies on the fetcher built in the constructor; updating only the field would leave the
        // coordinator on the old config.
        this.fetcher.setPositionConfig(positionConfig);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568188L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasCache() {
        long start = System.currentTimeMillis();
        PositionConfigBean config = this.positionConfig;
        boolean empty = config == null || config.isEmpty();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568188L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }
}
