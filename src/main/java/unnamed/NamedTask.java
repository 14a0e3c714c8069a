/*
 * Base for tasks identified by an immutable name, with an optional callback. The two-argument
 * constructor logs a warning through FileDownloadLog when its flag is true.
 */
package unnamed;

public abstract class  NamedTask {
    public final String name;
    public Runnable callback = null;

    public NamedTask(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public NamedTask(String name, boolean deprecated) {
        this.name = name;
        if (deprecated) {
            FileDownloadLog.warn(this, "do not handle ORDER any more, %s", name);
        }
    }
}
