/*
 * Holds a keyed cached string with a type code and an absolute expiry in epoch milliseconds.
 * isValid requires expireTime to be strictly in the future, so after invalidate sets 0 the entry
 * always reads as expired.
 */
package unnamed;

public class CacheEntry2 {
    public long expireTime;
    public String key;
    public String data;
    public int type;

    public CacheEntry2(String key) {
        this.key = key;
    }

    public void invalidate() {
        expireTime = 0L;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isValid() {
        return expireTime > System.currentTimeMillis();
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
