/*
 * Carries one result source, either a string source or a file source. The constructor not used
 * leaves the other field null.
 */
package unnamed;

public class ResultHolder {
    public StringSource uriSource;
    public FileSource fileSource;

    public ResultHolder(FileSource fileSource) {
        this.fileSource = fileSource;
    }

    public ResultHolder(StringSource uriSource) {
        this.uriSource = uriSource;
    }
}
