/*
 * Accepts a candidate as soon as any non-null ItemFilter from HeapDumpPaths' handler accepts it.
 * Only that first match schedules a TaskRequest carrying the candidate's payload. A null
 * enumeration or no match returns false.
 */
package unnamed;

import java.util.Enumeration;

public class ChainHandler implements Filter {
    @Override
    public boolean accept(Candidate candidate) {
        Enumeration<ItemFilter> e = HeapDumpPaths.getInstance().handler.elements();
        if (e == null) {
            return false;
        }

        while (e.hasMoreElements()) {
            ItemFilter item = e.nextElement();
            if (item != null) {
                if (item.accept(candidate)) {
                    TaskScheduler2.schedule(new TaskRequest(0, false, candidate.payload, null));
                    return true;
                }
            }
        }

        return false;
    }
}
