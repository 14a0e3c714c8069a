/*
 * Pairs a string value and an int code with an expiry time set one day after construction.
 */
package unnamed;

public class ExpiringValue {

    public String value;

    public int code;

    public long expireTime; // 时间戳

    public ExpiringValue(String value, int code) {
        this.value = value;
        this.code = code;
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int, added to the current epoch
        // time in milliseconds.
        this.expireTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }

    @Override
    public String toString() {
        return "ValueData{value='" +
                value + "', code=" + code +
                ", expired=" + expireTime +
                "}";
    }
}
