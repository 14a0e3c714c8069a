// Stand-in for the Kuaishou (kwad) ad and content SDK (vendor AAR, served by no registry): only the members the app calls.
package com.kwad.sdk.api.tube;

/** One drama ("tube") of the stand-in's own small catalogue. */
public class KSTubeChannelData {
    public String authorId = "";
    public String authorName = "";
    public long tubeId;
    public String tubeName;
    public int totalEpisodeCount;
    public long playCount;
    public String coverUrl = "";
    public boolean isFinished = true;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;

    KSTubeChannelData(long tubeId, int totalEpisodeCount) {
        this.tubeId = tubeId;
        this.tubeName = "Drama " + tubeId;
        this.totalEpisodeCount = totalEpisodeCount;
    }

    /** The catalogue: tubes 1..20 with 10 to 29 episodes. */
    public static KSTubeChannelData ofId(long tubeId) {
        return tubeId >= 1 && tubeId <= 20 ? new KSTubeChannelData(tubeId, 9 + (int) tubeId) : null;
    }
}
