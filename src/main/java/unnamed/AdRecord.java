/*
 * Immutable value holding one ad's level, price and expiry time; each getter reads its field once,
 * times the read and returns the value unchanged.
 */
package unnamed;

/**
 * 单个广告记录
 */
public class AdRecord {

    /**
     * All three fields are final and are set only in the constructor, so a record never changes
     * after creation.
     */
    private final double price;
    private final int level;
    private final long expireTime;

    /**
     * Arguments come in level, price, expireTime order, which differs from the order of the field
     * declarations.
     */
    public AdRecord(int level, double price, long expireTime) {
        this.level = level;
        this.price = price;
        this.expireTime = expireTime;
    }

    public double getPrice() {
        long startTime = System.currentTimeMillis();

        double price = this.price;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    /**
     * The time is returned as stored; no unit conversion or expiry check happens here.
     */
    public long getExpireTime() {
        long startTime = System.currentTimeMillis();
        long expireTime = this.expireTime;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int level = this.level;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710472568264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }
}
