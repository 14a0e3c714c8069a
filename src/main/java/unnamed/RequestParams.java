package unnamed;

/** The three values DramaApiClient.postSignedRequest sends. */
public class RequestParams {
    public String primaryValue;
    public String secondaryValue;
    public String extraValue;
}
