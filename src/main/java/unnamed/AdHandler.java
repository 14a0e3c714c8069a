package unnamed;

import android.content.Context;

/** A link of a chain of handlers: each tries to show (open) a unit and passes it on to the next one otherwise. */
public interface AdHandler {

    void setNext(AdHandler next);

    AdHandler getNext();

    boolean tryShow(Context context, String unitId);
}
