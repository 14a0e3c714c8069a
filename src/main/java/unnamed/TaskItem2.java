package unnamed;

/** An item of an ItemGroup; matched when it applies to the current user. */
public class TaskItem2 {
    private boolean matched;

    public boolean isMatched() {
        return matched;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }
}
