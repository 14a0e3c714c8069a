/*
 * Holds a user's total and same-day app start counts and an insert time, using the JSON names that
 * fastjson reads and writes from the annotations.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AppStartStats2 {
    @JSONField(name = "userTotalAppStartCount")
    public int totalAppStartCount;

    @JSONField(name = "userTodayAppStartCount")
    public int todayAppStartCount;

    @JSONField(name = "insertTimeMiss")
    public long insertTime;
}
