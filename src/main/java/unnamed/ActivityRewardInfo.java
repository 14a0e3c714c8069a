/*
 * Holds one activity reward record as fastjson reads or writes it, each public field bound through
 * @JSONField to a JSON key of the same name. The nested AchieveCondition carries the circle
 * counters and a list of award amounts, one Double per entry.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ActivityRewardInfo {
   @JSONField(
      name = "activityId"
   )
   public int activityId;
   @JSONField(
      name = "activityName"
   )
   public String activityName;
   @JSONField(
      name = "activityType"
   )
   public int activityType;
   @JSONField(
      name = "achieveCondition"
   )
   public ActivityRewardInfo.AchieveCondition achieveCondition;
   @JSONField(
      name = "status"
   )
   public int status;
   @JSONField(
      name = "dayTimes"
   )
   public int dayTimes;
   @JSONField(
      name = "doubleStatus"
   )
   public int doubleStatus;
   @JSONField(
      name = "awardType"
   )
   public int awardType;
   @JSONField(
      name = "awardNumber"
   )
   public double awardNumber;
   @JSONField(
      name = "addTimes"
   )
   public int addTimes;

   public static class AchieveCondition {
      @JSONField(
         name = "circleTime"
      )
      public int circleTime;
      @JSONField(
         name = "requireCircles"
      )
      public int requireCircles;
      @JSONField(
         name = "currCircle"
      )
      public int currCircle;
      @JSONField(
         name = "circleAward"
      )
      public List<Double> circleAward;

      /**
       * Starts circleAward as an empty list, so a parsed object whose JSON omits that key still
       * has a non-null list to read.
       */
      public AchieveCondition() {
         this.circleAward = new ArrayList<>();
      }
   }
}
