// Stand-in for the Pangle content ("dp") SDK (vendor repository, served by no registry): only the members the app calls.
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The content SDK: its drama catalogue is held in memory (dramas 1..20 with 10 to 29 episodes each). */
public final class DPSdk {
    private static final int DRAMA_COUNT = 20;
    private static final Factory FACTORY = new Factory();

    private DPSdk() {
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    static DPDrama drama(long id) {
        return id >= 1 && id <= DRAMA_COUNT ? new DPDrama(id, 9 + (int) id) : null;
    }

    private static final class Factory implements IDPWidgetFactory {
        private final Handler main = new Handler(Looper.getMainLooper());

        /**
         * No network call: pages come from the in-memory catalogue and onError never fires, so
         * page 2 with count 10 gives dramas 11 to 20.
         */
        @Override
        public void requestAllDrama(int page, int count, boolean ascending, DramaCallback callback) {
            List<DPDrama> list = new ArrayList<>();
            long first = (long) Math.max(page - 1, 0) * count + 1;
            for (long id = first; id < first + count && drama(id) != null; id++) {
                list.add(drama(id));
            }
            main.post(() -> callback.onSuccess(list, new HashMap<>()));
        }

        @Override
        public void requestDrama(List<Long> ids, DramaCallback callback) {
            List<DPDrama> list = new ArrayList<>();
            for (Long id : ids) {
                DPDrama drama = id == null ? null : drama(id);
                if (drama != null) list.add(drama);
            }
            main.post(() -> callback.onSuccess(list, new HashMap<>()));
        }

        @Override
        public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
            DPDrama drama = drama(params.id);
            return drama == null ? null : new DramaWidget(drama, params.index, params.config.listener);
        }

        /**
         * These widgets show only a caption, and the news listener is never called.
         */
        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return new TextWidget("News", null);
        }

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return new TextWidget("News", null);
        }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new TextWidget("Video", params.listener);
        }
    }
}
