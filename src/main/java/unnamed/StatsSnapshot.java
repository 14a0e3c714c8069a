/*
 * Plain data holder for a statistics snapshot that fastjson fills from or writes to JSON. Each
 * @JSONField pins the JSON key to the field's own name. Counters are longs, while the revenue and
 * eCPM figures are kept as strings, so no number parsing or rounding happens in this class.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 统计的快照数据
 */
public class StatsSnapshot {

    @JSONField(name = "dataTime")
    public long dataTime;

    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;

    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;

    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;

    @JSONField(name = "splashShowCount")
    public long splashShowCount;

    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;

    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    @Override
    public String toString() {
        // Builds a one-line text form by appending a decoded label before each field in
        // declaration order. The three string fields are each followed by a quote character and
        // the whole text ends with a brace. A null string field prints as null in its place.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(dataTime);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(realtimeAllArpu).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(rewardVideoFinishCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(todayRewardVideoFinishCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(splashShowCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(firstRewardVideoEcpm).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(lastRewardVideoEcpms).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
