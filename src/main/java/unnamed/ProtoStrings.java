package unnamed;

public class ProtoStrings {
    /** Protobuf setters refuse null. */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
