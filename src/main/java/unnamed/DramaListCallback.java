/*
 * Adapts a one-argument Invokable call into DramaWebInterface.handleAllDramaListByFirstHeatType,
 * passing along the heat type and completion handler captured at construction.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

public final class DramaListCallback implements Invokable {
    public final int heatType;
    public final CompletionHandler callback;

    public DramaListCallback(int heatType, CompletionHandler callback) {
        this.heatType = heatType;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is cast to a raw List, so any other type throws ClassCastException.
        DramaWebInterface.handleAllDramaListByFirstHeatType(heatType, callback, (List) p1);
        return null;
    }
}
