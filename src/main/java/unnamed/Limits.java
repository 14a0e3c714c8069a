/*
 * Shares three integer limit constants and one decoded text constant through an interface.
 */
package unnamed;

public interface Limits {
    int LIMIT_HIGH = 1090;
    int LIMIT_MID = 1090;
    int LIMIT_LOW = 1080;
    String TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
