package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A log upload job: its type, whether it is forced, its payload and the files it carries. */
public class TaskRequest implements Runnable {
    public final int type;
    public final boolean force;
    public final String payload;
    public final NameProvider names;
    public final List<File> files = new ArrayList<>();

    public TaskRequest(int type, boolean force, String payload, NameProvider names) {
        this.type = type;
        this.force = force;
        this.payload = payload;
        this.names = names;
    }

    /** Collects the files the job carries. */
    @Override
    public void run() {
        files.clear();
        if (names == null) {
            return;
        }
        for (String name : names.getNames()) {
            File file = new File(name);
            if (file.exists()) {
                files.add(file);
            }
        }
    }
}
