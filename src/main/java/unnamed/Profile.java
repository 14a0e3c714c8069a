/*
 * Plain mutable holder filled through setters, with a nested Detail for the user's WeChat fields.
 */
package unnamed;

/** The result of a WeChat login: level 0 is a success, -1 a failure with its message in name. */
public class Profile {
    /**
     * Read only through isLevelZero; no getter returns the raw value.
     */
    private int level;
    private String name;
    private String label;
    private String category;
    private String owner;
    private String deviceId;
    /**
     * Stays false until setActive is called.
     */
    private boolean active;
    /**
     * Null until setDetail is called; getDetail returns it as it is.
     */
    private Detail detail;

    /**
     * True for level 0 only. A fresh Profile, whose level keeps its default of 0, also counts as
     * level zero.
     */
    public boolean isLevelZero() {
        return level == 0;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    /** The user's WeChat details. */
    public static class Detail {
        private int version;
        private String location;
        private String kind;

        public void setVersion(int version) {
            this.version = version;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }
    }
}
