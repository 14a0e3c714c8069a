package unnamed;

/** A Kuaishou drama episode as the app keeps it: the page item, its drama and the info shown in lists. */
public class ContentItemData {
    public String id;
    public int position;
    public long videoDuration;
    public TubeDetail tube;
    /** The SDK's own content item. */
    public Object contentItem;
    public Builder info;
    public Cover cover;

    public TubeDetail getDetail() {
        return tube;
    }

    @Override
    public String toString() {
        return "ContentItemData{id=" + id + ", position=" + position + "}";
    }

    public static class TubeDetail {
        public String authorId;
        public String authorName;
        public long tubeId;
        public String tubeName;
        public int episodeNumber;
        public int totalEpisodeCount;
        public long playCount;
        public String coverUrl;
        public boolean isFinished;
        public boolean isLocked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
        public boolean needsAd = true;
    }

    /** The list info of a drama: id, title, description, cover and episodes. */
    public static class Builder {
        public long id;
        public String title;
        public String description;
        public String coverImage;
        public int current;
        public int totalEpisodes;

        public String getName() {
            return title;
        }

        public void setName(String name) {
            title = name;
        }

        public String getDesc() {
            return description;
        }

        public void setDesc(String desc) {
            description = desc;
        }

        public String getCover() {
            return coverImage;
        }

        public void setCover(String cover) {
            coverImage = cover;
        }

        public String getCoverUrl() {
            return coverImage;
        }
    }

    public static class Cover {
        public String url;
    }
}
