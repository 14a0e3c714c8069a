// Stand-in for the Pangle content ("dp") SDK (vendor repository, served by no registry): only the members the app calls.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {
    void requestAllDrama(int page, int count, boolean ascending, DramaCallback callback);

    void requestDrama(List<Long> ids, DramaCallback callback);

    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    IDPWidget createDraw(DPWidgetDrawParams params);

    interface DramaCallback {
        void onSuccess(List<DPDrama> list, Map<String, Object> map);

        void onError(int code, String msg);
    }
}
