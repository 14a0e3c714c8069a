/*
 * Holds a user's account data as public fields read and written by fastjson. Fields marked with
 * JSONField fix their JSON key to the field's own name; the others use fastjson's default naming.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Money amounts are doubles and experience values are longs, while levels, ad counts and sign-in
 * days are ints.
 */
public class UserInfo3 {
    /**
     * openId
     */
    public String openId;
    /**
     * 用户昵称
     */
    public String userName;
    /**
     * vip信息
     */
    public boolean isVip;
    /**
     * 用户等级
     */
    @JSONField(name = "userLevel")
    public int userLevel;
    /**
     * 用户等级信息
     */
    public DramaItem levelInfo;
    /**
     * 用户经验值
     */
    @JSONField(name = "userExp")
    public long userExp;
    /**
     * 用户奖励经验值
     */
    @JSONField(name = "awardExp")
    public long awardExp;
    /**
     * 广告次数
     */
    @JSONField(name = "adTimes")
    public int adTimes;
    /**
     * 添加广告次数
     */
    @JSONField(name = "addTimes")
    public int addTimes;
    /**
     * 用户账号余额
     */
    @JSONField(name = "balance")
    public double balance;
    /**
     * 用户汇总账号金额
     */
    @JSONField(name = "totalBalance")
    public double totalBalance;
    /**
     * 用户累计签到天数
     */
    public int signDays;
    /**
     * 用户累计奖励的金额
     */
    @JSONField(name = "awardBalance")
    public double awardBalance;
}
