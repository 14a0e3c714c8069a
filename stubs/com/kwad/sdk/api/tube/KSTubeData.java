// Stand-in for the Kuaishou (kwad) ad and content SDK (vendor AAR, served by no registry): only the members the app calls.
package com.kwad.sdk.api.tube;

/** The drama and episode an episode page shows. */
public class KSTubeData {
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

    public KSTubeData(KSTubeChannelData tube, int episodeNumber) {
        authorId = tube.authorId;
        authorName = tube.authorName;
        tubeId = tube.tubeId;
        tubeName = tube.tubeName;
        totalEpisodeCount = tube.totalEpisodeCount;
        playCount = tube.playCount;
        coverUrl = tube.coverUrl;
        isFinished = tube.isFinished;
        freeEpisodeCount = tube.freeEpisodeCount;
        unlockEpisodeCount = tube.unlockEpisodeCount;
        this.episodeNumber = episodeNumber;
        isLocked = episodeNumber > freeEpisodeCount + unlockEpisodeCount;
    }
}
