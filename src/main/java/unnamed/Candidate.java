package unnamed;

/** A command handed down the handler chain, with its JSON parts. */
public class Candidate {
    public String json;
    public String params;
    public String configJson;
    public String payload;
    public long reportTime;
}
