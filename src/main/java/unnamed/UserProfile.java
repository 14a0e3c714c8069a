/*
 * Plain data holder for a user's profile, filled from JSON by fastjson; fields with @JSONField
 * read the named key, and the rest use their own field names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserProfile {
    /**
     * Decoded once when the class is initialized and shared by all instances.
     */
    public static final String LABEL = StringDecoder.decode(new byte[] {}, new byte[] {});
    public String nickname;

    public String userName;

    public int level;

    /**
     * Both flags default to false, which is also what they keep when the JSON lacks their keys.
     */
    public boolean dailyFlagA = false;

    public boolean dailyFlagB = false;

    public String token;

    @JSONField(name = "userLevel")
    public int userLevel;

    public DramaItem.EpisodeItem rewardConfig;

    public DramaItem profileConfig;

    public boolean rewardedFlag;

    public boolean statusFlag;

    public boolean vipFlag;

    public boolean couponFlag;

    @JSONField(
            name = "totalMovieTicket"
    )
    public int totalMovieTicket;

    @JSONField(
            name = "currMovieTicket"
    )
    public int currMovieTicket;

    @JSONField(
            name = "awardMovieTicket"
    )
    public int awardMovieTicket;

    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "awardExp")
    public long awardExp;

    @JSONField(name = "totalBalance")
    public double totalBalance;

    @JSONField(name = "balance")
    public double balance;

    @JSONField(name = "adTimes")
    public int adTimes;

    @JSONField(name = "addTimes")
    public int addTimes;

    @JSONField(name = "awardBalance")
    public double awardBalance;

    @JSONField(name = "userStatisticalData")
    public UserInfo4.UserStatisticalData userStatisticalData;

    @JSONField(name = "everydayTasks")
    public List<UserInfo4.IntRange> everydayTasks;

    @JSONField(name = "viewDramaDetails")
    public List<UserInfo4.ViewDramaDetail> viewDramaDetails;

    /**
     * Here the Java name differs from the JSON key, so the field can be renamed freely but the
     * annotation value must match the key that is sent.
     */
    @JSONField(name = "currUnlockEpisodes")
    public List<Integer> unlockedEpisodes;
}
