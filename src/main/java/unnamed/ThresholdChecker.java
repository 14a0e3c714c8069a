/*
 * Decides whether an ad's eCPM passes a threshold using stored viewing statistics. It tries two
 * rules in turn. The first uses a fixed threshold from the first count range that contains the
 * finished reward-video count. The second uses a line derived from the average of recent eCPM
 * values. Either rule matching returns true, while a missing snapshot or no match returns false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

/**
 * 阈值检查器
 */
public class ThresholdChecker {

  private static final String logTag = StringCipher.decrypt(new byte[] {}, new byte[] {});

  /**
   * 检查是否满足阈值
   * @param ranges 视频数量规则
   * @param rank 历史活跃度规则
   * @param targetEcpm 当前广告ecpm
   * @return 是否命中阈值
   */
  public static boolean matchesThreshold(List<ValueRange> ranges, RankStat rank, String targetEcpm) {
    if (DebugConfig.isDebug()) {
      StringCipher.decrypt(new byte[] {}, new byte[] {});
      if (ranges != null) {
        ranges.toString();
      }
      if (rank != null) {
        rank.toString();
      }
    }
    // Without a stored snapshot neither rule can run, so the method falls through to false.
    StatsSnapshot statsSnapshot = ConfigStore2.loadObject();
    if (statsSnapshot != null) {
      String snapshotText = StringCipher.decrypt(new byte[] {}, new byte[] {}) + statsSnapshot.toString();
      //根据视频观看数量判断，只检查第一个包含该数量的区间
      if (ranges != null) {
        long videoCount = statsSnapshot.rewardVideoFinishCount;
        for (ValueRange range : ranges) {
          if (range.min <= videoCount && videoCount <= range.max) {
            if (DebugConfig.isDebug()) {
              String rangeText = StringCipher.decrypt(new byte[] {}, new byte[] {}) + range.toString();
            }
            try {
              // A non-numeric eCPM or threshold throws here and is swallowed, which leaves this
              // rule unmatched.
              boolean b = new BigDecimal(targetEcpm).compareTo(new BigDecimal(range.threshold)) >= 0;
              if (b) {
                if (DebugConfig.isDebug()) {
                  StringCipher.decrypt(new byte[] {}, new byte[] {});
                }
                return true;
              }
            } catch (Exception e) {

            }
            break;
          }
        }
      }
      //根据最近几次ecpm的平均值计算
      if (DebugConfig.isDebug()) {
        StringCipher.decrypt(new byte[] {}, new byte[] {});
      }
      if (rank != null) {
        String lastRewardVideoEcpms = statsSnapshot.lastRewardVideoEcpms;
        if (lastRewardVideoEcpms != null) {
          List<String> list = Arrays.asList(lastRewardVideoEcpms.split(StringCipher.decrypt(new byte[] {}, new byte[] {})));
          int recentTimes = rank.recentTimes;
          if (DebugConfig.isDebug()) {
            String sizeText = StringCipher.decrypt(new byte[] {}, new byte[] {}) + list.size();
          }
          // Fewer stored values than recentTimes skips this rule. A recentTimes of zero passes
          // this check but leaves an empty list, whose zero divisor throws and is caught below.
          if (list.size() >= recentTimes) {
            if (DebugConfig.isDebug()) {
              StringCipher.decrypt(new byte[] {}, new byte[] {});
            }
            // 只取最近的 recentTimes 条记录
            int size = list.size();
            if (size > recentTimes) {
              list = list.subList(size - recentTimes, list.size());
            }
            BigDecimal totalEcpm = new BigDecimal(0);
            for (String s : list) {
              totalEcpm = totalEcpm.add(new BigDecimal(s));
            }
            try {
              int count = list.size();
              // The quotient keeps the sum's scale and rounds half up: values 1.5 and 2 sum to
              // 3.5, so the average is 1.8, not 1.75.
              BigDecimal ecpmAvg = totalEcpm.divide(new BigDecimal(count), RoundingMode.HALF_UP);
              // The line is the average scaled by beyondPercent and by a further fixed factor.
              BigDecimal ecpmLine = ecpmAvg.multiply(new BigDecimal(rank.beyondPercent).multiply(new BigDecimal(StringCipher.decrypt(new byte[] {}, new byte[] {}))));
              if (DebugConfig.isDebug()) {
                String lineText = StringCipher.decrypt(new byte[] {}, new byte[] {}) + ecpmLine.toString();
              }
              // The target passes when it is at least the line, so equality counts as a match.
              boolean b = new BigDecimal(targetEcpm).compareTo(ecpmLine) >= 0;
              if (b) {
                if (DebugConfig.isDebug()) {
                  StringCipher.decrypt(new byte[] {}, new byte[] {});
                }
                return true;
              }
            } catch (Exception e) {

            }
          }
        }
      }

    }
    if (DebugConfig.isDebug()) {
      StringCipher.decrypt(new byte[] {}, new byte[] {});
    }
    // Reached when neither rule returned true.
    return false;
  }
}
