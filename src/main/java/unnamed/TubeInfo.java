/*
 * Holds one drama's listing details, mapped to and from JSON under explicit field names. copy
 * builds a new instance with every field except the detail parameter. toString lists all fields,
 * the detail parameter included.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {
    /**
     * 作者ID
     */
    @JSONField(name = "authorId")
    public String authorId;
    /**
     * 作者名字
     */
    @JSONField(name = "authorName")
    public String authorName;
    /**
     * 剧ID
     */
    @JSONField(name = "tubeId")
    public long tubeId;
    /**
     * 剧名字
     */
    @JSONField(name = "tubeName")
    public String tubeName;
    /**
     * 总集数
     */
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;
    /**
     * 播放量
     */
    @JSONField(name = "playCount")
    public long playCount;
    /**
     * 封面地址
     */
    @JSONField(name = "coverUrl")
    public String coverUrl;
    /**
     * 是否完结
     */
    @JSONField(name = "isFinished")
    public boolean isFinished;
    /**
     * 免费集数
     */
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    /**
     * 已解锁集数
     */
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;
    /**
     * 详情入参信息
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object detailParam;

    /**
     * 浅拷贝生成新的剧信息对象（不含详情入参信息）
     *
     * @param tubeInfo 剧信息
     * @return 新对象
     */
    public static TubeInfo copy(TubeInfo tubeInfo) {
        // tubeInfo must not be null. detailParam is not copied, so the result's detailParam is
        // null whatever the source holds.
        TubeInfo copiedTubeInfo = new TubeInfo();
        // String fields are copied by reference, so both objects share the same String instances,
        // which cannot change.
        copiedTubeInfo.authorId = tubeInfo.authorId;
        copiedTubeInfo.authorName = tubeInfo.authorName;
        copiedTubeInfo.tubeId = tubeInfo.tubeId;
        copiedTubeInfo.tubeName = tubeInfo.tubeName;
        copiedTubeInfo.totalEpisodeCount = tubeInfo.totalEpisodeCount;
        copiedTubeInfo.playCount = tubeInfo.playCount;
        copiedTubeInfo.coverUrl = tubeInfo.coverUrl;
        copiedTubeInfo.isFinished = tubeInfo.isFinished;
        copiedTubeInfo.freeEpisodeCount = tubeInfo.freeEpisodeCount;
        copiedTubeInfo.unlockEpisodeCount = tubeInfo.unlockEpisodeCount;
        return copiedTubeInfo;
    }

    /**
     * Readable dump of all eleven fields, joined with labels decoded on every call.
     */
    @Override
    public String toString() {
        // A closing quote is added only after the String fields; numbers and the boolean appear
        // unquoted. detailParam is printed through its own toString, and any null field appears as
        // "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isFinished
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + detailParam + "}";
    }
}
