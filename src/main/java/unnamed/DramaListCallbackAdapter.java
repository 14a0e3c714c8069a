package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

public final class DramaListCallbackAdapter implements ResultCallback {

    public final int heatType;

    public final CompletionHandler completionHandler;

    public DramaListCallbackAdapter(int heatType, CompletionHandler completionHandler) {
        this.heatType = heatType;
        this.completionHandler = completionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        DramaWebInterface._lambda$requestAllDramaListByHeatType$1(this.heatType, this.completionHandler, (List) obj);
        return null;
    }
}
