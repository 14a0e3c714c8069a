/*
 * Holds a drama's heat statistics, read from JSON under the given field names. toString joins both
 * values between decoded label strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 剧热度统计信息
 */
public class RankStat {
    /**
     * 近期上榜次数
     */
    @JSONField(name = "recentTimes")
    public int recentTimes;
    /**
     * 比xx的剧热度高
     */
    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + recentTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + beyondPercent + "'}";
    }
}
