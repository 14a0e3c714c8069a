/*
 * Fastjson-mapped holder for first-launch data; each field binds to the JSON key of the same name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class FirstLaunchInfo {
    @JSONField(name = "firstDay")
    public Integer firstDay;

    @JSONField(name = "firstTime")
    public Integer firstTime;

    @JSONField(name = "lastLetter")
    public String lastLetter;
}
