/*
 * Holds ecpm data that fastjson parses per ad slot and per ad series, with JSONField names
 * matching the JSON keys. Entries with the same key order newest first by execTime, and entries
 * with different keys compare as 1.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResponse {

    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    /**
     * 广告位ecpm类
     */
    public static class AdIdEcpm implements Comparable {

        @JSONField(name = "adPlatform")
        public String adPlatform;       //渠道
        @JSONField(name = "codeId")
        public String codeId;           //广告位
        @JSONField(name = "ecpm")
        public String ecpm;             //ecpm值
        @JSONField(name = "execTime")
        public long execTime;           //时间戳
        /**
         * Casts its argument to AdIdEcpm, so comparing with an object of another type throws
         * ClassCastException.
         */
        @Override
        public int compareTo(Object o) {
            return compareWith((AdIdEcpm) o) ;
        }

        /**
         * Returns 1 whichever side is the receiver when adPlatform or codeId differ. Otherwise
         * execTime is compared in reverse: with this at 200 and o at 100, Long.compare(100, 200)
         * gives -1, so this sorts first. A null adPlatform or codeId throws.
         */
        public int compareWith(AdIdEcpm o) {
            if (this == o) return 0;
            if (!adPlatform.equals(o.adPlatform)) return 1;
            if (!codeId.equals(o.codeId)) return 1;
            return Long.compare(o.execTime, execTime);
        }
    }

    /**
     * 系列广告ecpm类
     */
    public static class SeriesEcpm implements Comparable {

        @JSONField(name = "adType")
        public int adType; //广告系列
        @JSONField(name = "ecpm")
        public String ecpm; //ecpm值
        @JSONField(name = "execTime")
        public long execTime; //时间戳
        @Override
        public int compareTo(Object o) {
            return compareWith((SeriesEcpm) o);
        }

        /**
         * Keyed on adType: different types give 1, and equal types order by execTime descending,
         * as in AdIdEcpm.
         */
        public int compareWith(SeriesEcpm o) {
            if (this == o) return 0;
            if (adType != o.adType) return 1;
            return Long.compare(o.execTime, execTime);
        }
    }
}
