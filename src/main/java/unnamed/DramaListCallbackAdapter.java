/*
 * Adapts a Kotlin one-argument function so that, when invoked, it hands its stored heat type and
 * completion handler, plus the incoming list, to DramaWebInterface.handleAllDramaListByHeatType.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import kotlin.jvm.functions.Function1;

import wendu.dsbridge.CompletionHandler;

public final class DramaListCallbackAdapter implements Function1 {

    public final int heatType;

    public final CompletionHandler completionHandler;

    public DramaListCallbackAdapter(int heatType, CompletionHandler completionHandler) {
        this.heatType = heatType;
        this.completionHandler = completionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast unchecked to a raw List before forwarding.
        DramaWebInterface.handleAllDramaListByHeatType(this.heatType, this.completionHandler, (List) obj);
        return null;
    }
}
