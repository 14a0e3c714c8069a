/*
 * Describes a user's profile payload for fastjson: each @JSONField gives the JSON key that fills
 * its field, unannotated public fields bind under their own names, and the nested static classes
 * mirror nested objects for withdrawal options, membership, balance, viewing history, statistics,
 * app configuration and ad settings. A key missing from the JSON leaves the field at its Java
 * initializer, so several lists start empty and some numbers start at -1, 1 or Double.MIN_VALUE.
 * Apart from the pay-type checks in MemberGoods and the toString in WithdrawRatioConfig, the
 * classes only hold data.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UserInfo4 {
    /**
     * Static, so fastjson does not bind it; it is computed once when the class loads.
     */
    public static final String textConstant1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textConstant2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A nested list here is null when its key is absent, unless the field starts with an empty
     * list.
     */
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;

    public static final String textConstant3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textConstant4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textConstant5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    @JSONField(name = "activityChannel")
    public int activityChannel;
    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;
    /**
     * Stays -1, not 0, when the JSON has no viewOrder key.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;
    @JSONField(name = "userCtime")
    public long userCtime;
    @JSONField(name = "highEcpmComparePre")
    public RankStat highEcpmComparePre;
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;
    @JSONField(name = "userMode")
    public String userMode;
    @JSONField(name = "userExp")
    public long userExp;
    /**
     * Uses IntRange, whose minValue and maxValue carry no annotations.
     */
    @JSONField(name = "everydayTasks")
    public List<IntRange> everydayTasks;
    @JSONField(name = "viewDramaDetails")
    public List<ViewDramaDetail> viewDramaDetails = new ArrayList<>();
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
    /**
     * The Java name differs from the JSON key currTime; the annotation links the two.
     */
    @JSONField(name = "currTime")
    public long currentTime;
    @JSONField(name = "highEcpmJudgeList")
    public List<ValueRange> highEcpmJudgeList;
    @JSONField(name = "newUser")
    public boolean newUser;
    @JSONField(name = "userStatisticalData")
    public UserStatisticalData userStatisticalData;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    /**
     * Defaults to 1 rather than 0 when dramaSourceType is absent.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "realUserMode")
    public String realUserMode;
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;


    /**
     * One withdrawal option; amount and withdrawId stay as the strings sent, with no numeric
     * parsing here.
     */
    public static class WithdrawInfo {
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "amount")
        public String amount;
        @JSONField(name = "withdrawId")
        public String withdrawId;
        @JSONField(name = "ord")
        public int ord;
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;

        public static class WithdrawCondition {
            @JSONField(name = "conditionType")
            public int conditionType;
            @JSONField(name = "targetNum")
            public int targetNum;
            @JSONField(name = "lastShow")
            public int lastShow;
        }
    }

    /**
     * Groups the user's own membership record, the list of membership goods and a list of carousel
     * dramas.
     */
    public static class MemberInfo {
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
        /**
         * Reuses ConfigInfo.RecommendDrama, so carousel entries are parsed with the same fields as
         * recommended dramas.
         */
        @JSONField(name = "carouselDramas")
        public List<UserInfo4.ConfigInfo.RecommendDrama> carouselDramas;

        public static class UserMemberInfo {
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "preOrderId")
            public String preOrderId;
            @JSONField(name = "startTime")
            public long startTime;
            @JSONField(name = "payTimes")
            public int payTimes;
            @JSONField(name = "memberDay")
            public int memberDay;
        }

	public static class MemberGoods {
		public static final int MAX_RETRY_COUNT = 10;
		public static final int DEFAULT_TIMEOUT = 20;
		public static final int DEFAULT_PAY_TYPE = 1;
		/**
		 * The PAY_TYPE codes are the powers of two 1, 2, 4 and 8, yet the support checks compare
		 * each payTypes entry for equality with them rather than testing bits, so an entry of 3
		 * matches neither.
		 */
		public static int PAY_TYPE_PRIMARY = 1;
		public static int PAY_TYPE_SECONDARY = 2;
		public static int PAY_TYPE_THIRD = 4;
		public static int PAY_TYPE_FOURTH = 8;

		@JSONField(name = "commodityProperty")
		public String commodityProperty;
		@JSONField(name = "mchid")
		public String mchid;
		@JSONField(name = "firstPeriod")
		public int firstPeriod;
		@JSONField(name = "memberDay")
		public int memberDay;
		@JSONField(name = "timeliness")
		public String timeliness;
		@JSONField(name = "commodityId")
		public String commodityId;
		/**
		 * Entries are compared with the PAY_TYPE codes above; the support checks skip null
		 * entries.
		 */
		@JSONField(name = "payTypes")
		public List<Integer> payTypes;
		@JSONField(name = "memberType")
		public int memberType;
		@JSONField(name = "status")
		public String status;
		@JSONField(name = "defaultPayType")
		public int defaultPayType;
		@JSONField(name = "prdName")
		public String prdName;
		@JSONField(name = "originalPrice")
		public String originalPrice;
		@JSONField(name = "commodityName")
		public String commodityName;
		@JSONField(name = "shelveStatus")
		public String shelveStatus;
		@JSONField(name = "unitPrice")
		public String unitPrice;
		@JSONField(name = "sdkVersionShow")
		public String sdkVersionShow;
		@JSONField(name = "showCommodityName")
		public String showCommodityName;
		@JSONField(name = "firstPeriodType")
		public int firstPeriodType;
		@JSONField(name = "remark")
		public String remark;
		@JSONField(name = "firstPrice")
		public String firstPrice;
		@JSONField(name = "icon")
		public String icon;
		@JSONField(name = "payType")
		public int payType;
		@JSONField(name = "expireTime")
		public long expireTime;

		@JSONField(name = "prdId")
		public String prdId;              // 产品ID
		@JSONField(name = "merchantSubjectName")
		public String merchantSubjectName;// 商户主体名称
                @JSONField(name = "subDesc")
                public String subDesc;// 产品描述
                @JSONField(name = "firstDeductionType")
                public int firstDeductionType; // 首次扣款类型
                @JSONField(name = "firstDeductionTime")
                public int firstDeductionTime; // 首次扣款时间点
                @JSONField(name = "tips")
                public String tips;
                public double priceValue;


		/**
		 * Returns false for a null or empty list, otherwise true at the first entry equal to
		 * PAY_TYPE_PRIMARY; for payTypes [2, 1] the loop skips 2 and returns true on 1, while
		 * [null, 2] returns false.
		 */
		public boolean supportsPrimaryPayType() {
			if (payTypes == null || payTypes.isEmpty()) {
				return false;
			}

			for (Integer payType : payTypes) {
				// The null check has to come first because comparing an Integer with an int
				// unboxes it, which throws on null.
				if (payType != null && payType == PAY_TYPE_PRIMARY) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Same scan against PAY_TYPE_SECONDARY; payTypes [1, 4] returns false and [4, 2] returns
		 * true.
		 */
		public boolean supportsSecondaryPayType() {
			if (payTypes == null || payTypes.isEmpty()) {
				return false;
			}

			for (Integer payType : payTypes) {
				if (payType != null && payType == PAY_TYPE_SECONDARY) {
					return true;
				}
			}
			return false;
		}

		// The default pay type when it is offered, otherwise the first offered one
		public int getEffectivePayType() {
			// The default wins only if positive and listed: default 2 with [1, 2] gives 2, default
			// 4 with [1, 2] falls through to the first entry 1, and a null or empty list gives 0
			// whatever the default.
			if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
				return defaultPayType;
			}
			if (payTypes != null && !payTypes.isEmpty()) {
				return payTypes.get(0);
			}
			return 0;
		}
	}

    }

    /**
     * Money appears both as doubles such as balance and totalBalance and as display strings such
     * as showBalance.
     */
    public static class BalanceInfo {
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;
        @JSONField(name = "addTimes")
        public int addTimes;
        @JSONField(name = "showBalance")
        public String showBalance;
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateReverse> adTimesRedpackRateReverses;
        @JSONField(name = "balanceVersion")
        public int balanceVersion;
        @JSONField(name = "cashbackRate")
        public double cashbackRate;
        @JSONField(name = "totalBalance")
        public double totalBalance;
        @JSONField(name = "expireTime")
        public long expireTime;
        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<WithdrawRatioConfig> withdrawBalanceRatioConfigs;
        @JSONField(name = "adTimes")
        public int adTimes;
        @JSONField(name = "effectTime")
        public long effectTime;
        @JSONField(name = "balance")
        public double balance;
        /**
         * Not annotated, so it binds from a detail key by field name.
         */
        public Detail detail;

        public static class Detail {
            public int count;
        }

        public static class RedpackRateReverse {
            @JSONField(name = "adTimes")
            public long adTimes;
            @JSONField(name = "redpackRate")
            public String redpackRate;
        }

        public static class UserWithdrawInfo {
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;
            @JSONField(name = "configVersion")
            public int configVersion;
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            /**
             * Double.MIN_VALUE is the smallest positive double, not a negative one; it stays in
             * place when cashbackRatio is absent, so an absent value reads as a tiny positive
             * number rather than 0.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
        }

        /**
         * One level band with its withdrawal and cashback ratios; nothing here checks that startLv
         * does not exceed endLv.
         */
        public static class WithdrawRatioConfig {
            @JSONField(name = "startLv")
            public long startLv;
            @JSONField(name = "endLv")
            public long endLv;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;
            @JSONField(name = "configId")
            public int configId;

            @Override
            public String toString() {
                // Joins decoded label strings with the six field values in declaration order and
                // ends with '}'; the labels are decoded again on every call.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + startLv + StringDecoder.decode(new byte[]{}, new byte[]{}) + endLv + StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + noWithdrawAllUpgrade + StringDecoder.decode(new byte[]{}, new byte[]{}) + cashbackRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + configId + '}';
            }
        }
    }

    public static class ViewDramaDetail {
        @JSONField(name = "id")
        public String id;
        /**
         * The episode lists start empty, so a missing key yields an empty list instead of null.
         */
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();
        @JSONField(name = "lastViewNo")
        public int lastViewNo;
        @JSONField(name = "lastViewTime")
        public String lastViewTime;
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();
        /**
         * Both viewOrder and receiveFinishAwardNo stay -1 when their keys are absent.
         */
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;
    }

    public static class UserStatisticalData {
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;
        @JSONField(name = "dataTime")
        public long dataTime;
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        /**
         * These three fields lack annotations, so fastjson binds them from keys matching their
         * field names.
         */
        public long watchDuration;
        public int userLevel;
        public String nickname;
    }

    public static class ConfigInfo {
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;
        @JSONField(name = "lvConfigs")
        public List<LvConfig> lvConfigs;
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;
        /**
         * Like dramaTypeConfigs, starts empty when the key is absent.
         */
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;
        @JSONField(name = "minEcpm")
        public String minEcpm;
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaType> dramaTypeConfigs = new ArrayList<>();

        public static class RecommendDrama {
            @JSONField(name = "center")
            public int center;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "recommendation")
            public String recommendation;
            @JSONField(name = "dramaName")
            public String dramaName;
        }

        public static class DramaType {
            @JSONField(name = "ord")
            public int ord;
            /**
             * excludeIds and specialIdxConfigs start empty, so they can be iterated without null
             * checks.
             */
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "typeName")
            public String typeName;

            /**
             * Its id is a String, while the id in SpecialUnlockConfig is a long, so the same key
             * parses into different types in the two classes.
             */
            public static class SpecialIdxConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatNum")
                public long heatNum;
                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        public static class UnlockEpisodeConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;
            /**
             * Starts empty, so an absent key gives no special unlock entries rather than null.
             */
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<UnlockEpisodeConfig.SpecialUnlockConfig>();

            public static class SpecialUnlockConfig {
                @JSONField(name = "id")
                public long id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        /**
         * One level's experience band from startExp to endExp; no ordering between them is
         * enforced here.
         */
        public static class LvConfig {
            @JSONField(name = "lv")
            public int lv;
            @JSONField(name = "endExp")
            public long endExp;
            @JSONField(name = "startExp")
            public long startExp;
        }
    }

    /**
     * No annotations, so the keys are maxValue and minValue; nothing here checks minValue against
     * maxValue.
     */
    public static class IntRange {
        public int maxValue;
        public int minValue;
    }

    // 快速模式广告配置
    public static class FastAdConfig {
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;
        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec;
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec;   // 红包自动打开秒数
        /**
         * The eCPM discount stays a string and is not parsed here.
         */
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;
        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;
        /**
         * Integer rather than int, so an absent key leaves it null instead of 0, and unboxing it
         * then would throw.
         */
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;         // 第一激励视频最小 ecpm
        @JSONField(name = "secondAdToast")
        public String secondAdToast;          // 再看一个广告的提示
    }

    /** The discounts a price can take, and the one the user picked. */
    public static class DiscountConfig {
        /**
         * None of these classes is annotated, so fastjson reads keys named selected, discounts,
         * discountId, id and percent.
         */
        public Selected selected;
        public List<Discount> discounts;

        public static class Selected {
            public String discountId;
        }

        public static class Discount {
            public String id;
            /**
             * The percent is kept as the string sent; nothing here parses it.
             */
            public String percent;
        }
    }
}
