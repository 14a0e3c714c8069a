/*
 * Mutable string key–value pair whose fields start empty but take whatever the constructor
 * receives, null included.
 */
package unnamed;

public class KeyValue {
    private String key = "";
    private String value = "";

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
