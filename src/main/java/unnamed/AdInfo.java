package unnamed;

/** An item of RecentItemStore's list (stored as JSON). */
public class AdInfo {
}
