// Stand-in for the Kuaishou (kwad) ad and content SDK (vendor AAR, served by no registry): only the members the app calls.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.util.ArrayList;
import java.util.List;

/** The drama list page: serves the stand-in's own catalogue (see {@link KSTubeChannelData#ofId}). */
public class KsTubePage {
    private final KSTubeParam param;
    private PageInteractListener interactListener;
    private ListFragment fragment;

    KsTubePage(KSTubeParam param) {
        this.param = param != null ? param : KSTubeParam.obtain();
    }

    private KSTubeChannelData tube(long id) {
        // Dramas come from the fixed local catalogue in KSTubeChannelData.ofId rather than from
        // the real SDK's server, with the free and unlock episode counts copied from the param.
        KSTubeChannelData tube = KSTubeChannelData.ofId(id);
        if (tube != null) {
            tube.freeEpisodeCount = param.freeEpisodeCount;
            tube.unlockEpisodeCount = param.unlockEpisodeCount;
        }
        return tube;
    }

    /** Pages start at 1; a page past the end is empty. */
    public void requestTube(int pageIndex, int pageSize, KSTubeLoadListener listener) {
        List<KSTubeChannelData> list = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            KSTubeChannelData tube = tube((long) (pageIndex - 1) * pageSize + i + 1);
            if (tube == null) break;
            list.add(tube);
        }
        Ui.post(() -> listener.onSuccess(new KSTubeResult(list)));
    }

    public void requestTube(List<Long> tubeIds, KSTubeLoadListener listener) {
        List<KSTubeChannelData> list = new ArrayList<>();
        for (Long id : tubeIds) {
            KSTubeChannelData tube = id == null ? null : tube(id);
            if (tube != null) list.add(tube);
        }
        Ui.post(() -> listener.onSuccess(new KSTubeResult(list)));
    }

    /** Opens the first episode of the drama that {@code detailParam} (a {@link KSTubeChannelData}) names. */
    public KsContentPage loadTubeContentPage(Object detailParam) {
        if (!(detailParam instanceof KSTubeChannelData)) return null;
        KSTubeChannelData tube = (KSTubeChannelData) detailParam;
        return new KsContentPage(new KSTubeData(tube, 1));
    }

    public void setPageInteractListener(PageInteractListener listener) {
        interactListener = listener;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new ListFragment();
            fragment.page = this;
        }
        return fragment;
    }

    public interface PageInteractListener {
    }

    public static class ListFragment extends Fragment {
        KsTubePage page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Shows only a plain text list of drama names rather than the real SDK's interactive
            // drama list; tube(id) runs twice for each entry.
            StringBuilder names = new StringBuilder();
            for (long id = 1; page != null && page.tube(id) != null; id++) {
                names.append(page.tube(id).tubeName).append('\n');
            }
            TextView text = new TextView(inflater.getContext());
            text.setText(names);
            return text;
        }
    }
}
