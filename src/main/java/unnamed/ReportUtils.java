package unnamed;

/** The report helpers of {@link JsonMerger} under the name the reporters use. */
public class ReportUtils extends JsonMerger {
}
