package unnamed;

/** The upload job of a heap dump taken after an out-of-memory report. */
public class OomDumpTask extends TaskRequest {
    public final String name;
    public final long reportTime;
    public boolean forceDump;

    public OomDumpTask(String name, int type, boolean force, long reportTime, NameProvider names, String payload) {
        super(type, force, payload, names);
        this.name = name;
        this.reportTime = reportTime;
    }
}
