package unnamed;

/** Where a result's file comes from. */
public interface FileSource {
}
