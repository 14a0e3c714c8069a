package unnamed;

/** An ad event passed to AdEventListener3: a code and its label (CodeLabel is one). */
public class AdEvent {
    private int code;
    private String label;

    public AdEvent() {
    }

    public AdEvent(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMessage(String message) {
        setLabel(message);
    }
}
