/*
 * Contract for a key-value configuration store: four key constants produced by
 * StringDecoder.decode, one string value, an enabled flag, a key membership test, clearing, and
 * bulk removal or insertion of string sets.
 */
package unnamed;

import java.util.Set;

public interface ConfigStore {

    String keyOne =  StringDecoder.decode(new byte[]{},new byte[]{});
    String keyTwo =  StringDecoder.decode(new byte[]{},new byte[]{});
    String keyThree =  StringDecoder.decode(new byte[]{},new byte[]{});
    String keyFour =  StringDecoder.decode(new byte[]{},new byte[]{});

    boolean contains2(String key);

    void setValue(String value);
    String getValue();

    void setEnabled(boolean enabled);
    boolean isEnabled();

    void clear();

    int removeAll(Set<String> keys);

    void putAll(Set<String> set);
}
