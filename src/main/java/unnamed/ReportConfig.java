package unnamed;

/** Settings handed along with a heap dump upload. */
public class ReportConfig {
}
