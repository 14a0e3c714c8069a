package unnamed;

import java.util.List;

/** Where a content page shows: its ad position, channels and session. */
public class ChannelParams {
    public String contentPosId;
    public String contentPosName;
    public List<String> channelIds;
    public String sessionId;

    public ChannelParams(String contentPosId, String contentPosName) {
        this.contentPosId = contentPosId;
        this.contentPosName = contentPosName;
    }
}
