package unnamed;

/** The kind of banner a dialog shows. */
public class DialogCallback {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
