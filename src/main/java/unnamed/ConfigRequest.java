/*
 * Plain mutable holder whose fields are set one by one and read back unchanged; no setter checks
 * or copies its input.
 */
package unnamed;

import java.util.Map;

/** What an ad-config request asks for: the position, its session key, strategy type, cache price and bid caps. */
public class ConfigRequest {
    private String name;
    private String key;
    private int size;
    private int count;
    /**
     * This is boxed, so null means no cache price was set. Size and count are plain ints that
     * start at 0.
     */
    private Long cachePrice;
    private Map<String, Long> weights;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Long getCachePrice() {
        return cachePrice;
    }

    public void setCachePrice(Long cachePrice) {
        this.cachePrice = cachePrice;
    }

    /**
     * Returns the stored map itself, so changes the caller makes show up in this request.
     */
    public Map<String, Long> getWeights() {
        return weights;
    }

    public void setWeights(Map<String, Long> weights) {
        this.weights = weights;
    }
}
