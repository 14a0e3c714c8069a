/*
 * A short-drama record deserialized with fastjson. It holds either a gzdpDrama (DramaInfo) or a
 * gzKsDrama (ContentItemData) source, plus lock and finish state for each episode. Accessors
 * consult gzdpDrama first and fall back to gzKsDrama.info; when neither is set they return 0, -1
 * or an empty string. Episode indices are 1-based, so getEpisode and isEpisodeLocked map index n
 * to list position n - 1. copyOf builds a copy with fresh episode objects and recomputes the
 * finish counters.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {

    @JSONField(name = "gzdpDrama")
    public DramaInfo gzdpDrama;//短剧信息

    @JSONField(name = "gzKSDrama")
    public ContentItemData gzKsDrama;//短剧信息

    @JSONField(name = "episode")
    public List<EpisodeItem> episodes;//短剧剧集分集列表

    @JSONField(name = "heatNum")
    public long heatNum;//热度值

    @JSONField(name = "gzType")
    public int gzType;//短剧归属平台

    @JSONField(name = "heatType")
    public int heatType;//热度数字类型

    @JSONField(name = "lastViewNo")
    public int lastViewNo;//上一次观看的分集标识

    @JSONField(name = "unLockEpisodes")
    public List<String> unlockEpisodes;//已解锁分集列表。

    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes;//已看完分集列表。

    @JSONField(name = "viewOrder")
    public int viewOrder;//查看顺序

    @JSONField(name = "indexUnlock")
    public int indexUnlock;

    /**
     * Read from the JSON key isFinishedMaxNum; copyOf fills it with getMaxFinishedIndex.
     */
    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;

    /**
     * Read from the JSON key isFinishedNum; copyOf fills it with countFinishedEpisodes.
     */
    @JSONField(name = "isFinishedNum")
    public int finishedNum;

    @JSONField(name = "lastViewTime")
    public String lastViewTime;//上次观看时间

    /**
     * Stays 1 when the JSON has no dramaSourceType key, because fastjson sets only the fields
     * present in the input.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;//短剧类型

    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;//领取完播红包状态

    /**
     * Fields marked serialize = false are left out of JSON output; this field, extraInfo and
     * localIndex are not carried over by copyOf.
     */
    @JSONField(serialize = false)
    public String sourceTag;

    @JSONField(serialize = false)
    public String extraInfo;

    @JSONField(serialize = false)
    public Integer localIndex;

    /**
     * Keeps the last four decimal digits of the absolute value, so -123456 gives 3456; copyOf uses
     * this to derive heatNum from a title hash.
     */
    public static long normalizeId(int value) {
        int absValue = Math.abs(value);
        return absValue % 10000;
    }

    public int countUnlockedEpisodes(){
        int unlockEpisodeCount = 0;
        if (episodes != null) {
            for (EpisodeItem episodeItem : episodes) {
                if (!episodeItem.locked) {
                    unlockEpisodeCount++;
                }
            }
        }
        return unlockEpisodeCount;
    }



    public int getDramaNo(){
        if (gzdpDrama != null) {
            return gzdpDrama.current;
        }else if (gzKsDrama != null) {
            return gzKsDrama.info.current;
        }
        return 0;
    }

    /**
     * Returns the source's id value rather than the heatNum field, or -1 when neither source is
     * set.
     */
    public long getHeatNum(){
        if (gzdpDrama != null) {
            return gzdpDrama.id;
        }else if (gzKsDrama != null) {
            return gzKsDrama.info.id;
        }
        return -1;
    }

    public String getDramaName(){
        if (gzdpDrama != null && gzdpDrama.description != null) {
            return gzdpDrama.description;
        }else if (gzKsDrama != null && gzKsDrama.info != null && gzKsDrama.info.description != null) {
            return gzKsDrama.info.description;
        }
        return "";
    }


    /**
     * Returns the largest episodeIndex among finished episodes, or 0 when none are finished or the
     * list is null; the list's order doesn't matter.
     */
    public int getMaxFinishedIndex(){
        int finishIndex = 0;
        if (episodes != null) {
            for (EpisodeItem episodeItem : episodes) {
                if (episodeItem.finished && episodeItem.episodeIndex > finishIndex) {
                    finishIndex = episodeItem.episodeIndex;
                }
            }
        }
        return finishIndex;
    }


    /**
     * Runs the same scan as getMaxFinishedIndex but over locked episodes, giving the highest
     * locked index or 0.
     */
    public int getMaxLockedIndex(){
        int finishIndex = 0;
        if (episodes != null) {
            for (EpisodeItem episodeItem : episodes) {
                if (episodeItem.locked && episodeItem.episodeIndex > finishIndex) {
                    finishIndex = episodeItem.episodeIndex;
                }
            }
        }
        return finishIndex;
    }

    public EpisodeItem getEpisode(int episodeIndex){
        // Index n maps to position n - 1, so valid input runs from 1 to episodes.size(); 1 returns
        // the first element, while 0 or size + 1 return null.
        if (episodes != null && episodeIndex - 1 >= 0 && episodes.size() > episodeIndex - 1) {
            return episodes.get(episodeIndex - 1);
        }
        return null;
    }

    /**
     * 总集数
     */
    public int getTotalEpisodes(){
        // For gzdpDrama the count is the episode list's size; for gzKsDrama it is the declared
        // totalEpisodes, independent of the list.
        if (gzdpDrama != null) {
            return episodes == null ? 0 : episodes.size();
        }else if (gzKsDrama != null) {
            return gzKsDrama.info.totalEpisodes;
        }
        return 0;
    }

    /**
     * Returns the source's title, or an empty string when neither source is set.
     */
    public String getDramaId() {
        if (gzdpDrama != null) {
            return gzdpDrama.title;
        } else if (gzKsDrama != null) {
            return gzKsDrama.info.title;
        }
        return "";
    }

    public boolean isEpisodeLocked(int i) {
        // Also 1-based but without getEpisode's range check, so i must be between 1 and
        // episodes.size() whenever the list is non-null.
        return episodes != null && episodes.get(i - 1).locked;

    }

    public String getCoverUrl() {
        if (gzdpDrama != null && gzdpDrama.coverImage != null) {
            return gzdpDrama.coverImage;
        } else if (gzKsDrama != null && gzKsDrama.info != null && gzKsDrama.info.coverImage != null) {
            return gzKsDrama.info.coverImage;
        }
        return "";
    }

    public int countFinishedEpisodes(){
        int unlockEpisodeCount = 0;
        if (episodes != null) {
            for (EpisodeItem episodeItem : episodes) {
                if (episodeItem.finished) {
                    unlockEpisodeCount++;
                }
            }
        }
        return unlockEpisodeCount;
    }

    public static DramaItem copyOf(DramaItem source) {
        DramaItem result = new DramaItem();
        result.gzdpDrama = DramaInfo.copyResetProgress(source.gzdpDrama);
        // A zero heatNum is replaced by the last four digits of the title's hash, so the copied
        // gzdpDrama and its title must be non-null here.
        if (source.heatNum == 0) {
            result.heatNum = DramaItem.normalizeId(result.gzdpDrama.title.hashCode());
        } else {
            result.heatNum = source.heatNum;
        }
        result.heatType = source.heatType;
        result.lastViewNo = source.lastViewNo;
        result.lastViewTime = source.lastViewTime;
        // The unlock and finish lists are shared with the source by reference, unlike the
        // episodes, which are copied below.
        result.unlockEpisodes = source.unlockEpisodes;
        result.finishEpisodes = source.finishEpisodes;
        result.indexUnlock = source.indexUnlock;
        result.gzType = source.gzType;
        result.receiveFinishAwardNo = source.receiveFinishAwardNo;
        if(source.episodes != null){
            // Each EpisodeItem is copied, so changing the copy's lock or finish state leaves the
            // source untouched.
            List<EpisodeItem> sss = new ArrayList<>();
            for(EpisodeItem ep : source.episodes){
                sss.add(EpisodeItem.copyOf(ep));
            }
            result.episodes = sss;
        }
        // The counters are recomputed from the copied episodes, so this step must follow the
        // episode copy; placed earlier, both would be 0.
        result.finishedNum = result.countFinishedEpisodes();
        result.finishedMaxNum = result.getMaxFinishedIndex();
        result.viewOrder = source.viewOrder;
        // gzKsDrama is shared with the source by reference.
        result.gzKsDrama = source.gzKsDrama;
        result.dramaSourceType = source.dramaSourceType;
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + gzdpDrama +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + heatNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewNo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewTime + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + indexUnlock +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + episodes +
                '}';
    }

    /**
     * A single episode entry whose natural ordering is ascending episodeIndex.
     */
    public static class EpisodeItem implements Comparable<EpisodeItem> {

        @JSONField(name = "episode")
        public String episodeName;

        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;

        @JSONField(name = "isLock")
        public boolean locked;

        @JSONField(name = "isFinished")
        public boolean finished;

        public static EpisodeItem copyOf(EpisodeItem source) {
            EpisodeItem episodeItem = new EpisodeItem();
            episodeItem.episodeIndex = source.episodeIndex;
            episodeItem.episodeName = source.episodeName;
            episodeItem.locked = source.locked;
            episodeItem.finished = source.finished;

            return episodeItem;
        }

        /**
         * Builds an unfinished episode whose name wraps the index between two decoded strings.
         */
        public static EpisodeItem create(int episodeIndex,boolean locked) {
            EpisodeItem episodeItem = new EpisodeItem();
            episodeItem.episodeIndex = episodeIndex;
            episodeItem.episodeName = StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
            episodeItem.locked = locked;

            return episodeItem;
        }

        @Override
        public int compareTo(EpisodeItem o) {
            return this.episodeIndex.compareTo(o.episodeIndex);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeIndex +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + locked +
                    '}';
        }
    }
}
