/*
 * A yes-or-no test for accepting an event with its extra JSON.
 */
package unnamed;

import org.json.JSONObject;

public interface EventFilter {

    /**
     * 是否接受该事件
     */
    boolean accept(String event, JSONObject extra);

}
