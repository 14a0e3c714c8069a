package unnamed;

import java.util.Vector;

/** Where heap dumps go, and the filters a command passes before a dump is scheduled. */
public class HeapDumpPaths {
    private static final HeapDumpPaths INSTANCE = new HeapDumpPaths();
    public static String hprofPath;

    public final Vector<ItemFilter> handler = new Vector<>();

    public static HeapDumpPaths getInstance() {
        return INSTANCE;
    }
}
