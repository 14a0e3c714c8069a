/*
 * Holds app-open statistics that fastjson maps to and from JSON keys: opens today, opens summed
 * over all install dates, and an insert-time value.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AppStartStats {

    @JSONField(name = "insertTimeMiss")
    public long insertTimeMiss;
    // 今日打开应用次数
    @JSONField(name = "userTodayAppStartCount")
    public int todayAppStartCount;
    // 用户全部安装日期累计打开次数
    @JSONField(name = "userTotalAppStartCount")
    public int totalAppStartCount;
}
