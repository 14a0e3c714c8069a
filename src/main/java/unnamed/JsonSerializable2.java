package unnamed;

import org.json.JSONObject;

/**
 * 可将自身内容转为 JSONObject 的对象
 */
public interface JsonSerializable2 {
    JSONObject toJsonObject();
}
