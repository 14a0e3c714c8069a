/*
 * Wraps the loader pool from AbstractLoaderPool with a fixed channel name given at construction.
 * The loaded and error callbacks, priority and availability checks are forwarded to the superclass
 * unchanged. Each overridden method measures wall-clock time around its work and prints the
 * elapsed milliseconds with a decoded suffix only when that time exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAdSource extends AbstractLoaderPool {

    /**
     * Set once by the constructor and never reassigned; a null name is stored as given and
     * returned by getChannelName.
     */
    private final String channelName;

    public ChannelAdSource(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        long millis = System.currentTimeMillis();
        String channelName = this.channelName;
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472568236l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    @Override
    public void notifyLoaded(AdLoader adLoader, boolean b){
        long millis = System.currentTimeMillis();
        // The superclass does the actual work; this override adds only the timing check, so
        // behaviour changes belong in AbstractLoaderPool.
        super.notifyLoaded(adLoader, b);
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472568236l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyError(int error) {
        long millis = System.currentTimeMillis();
        super.notifyError(error);
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472568236l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority(){
        long millis = System.currentTimeMillis();
        int priority = super.getPriority();
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472568236l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    @Override
    public boolean isAvailable(AdLoader adLoader){
        long millis = System.currentTimeMillis();
        boolean available =  super.isAvailable(adLoader);
        long takaTime = System.currentTimeMillis() - millis;
        if (takaTime > 1710472568236l){
            System.out.println(takaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }
}
