package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.hh.pangle.loader.DramaLoader;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DramaItem;
import unnamed.PagedResult;

/** The home tab's heat-type page draws its drama cards. */
@RunWith(RobolectricTestRunner.class)
public class JoinAHomeTest {

    /**
     * A card of a typed heat page is drawn: its title, and its type tip hidden (only the all-types page, heat type 0,
     * shows the drama's type; its tip colours are hidden strings).
     */
    @Test
    public void typedPageDrawsItsCard() {
        List<DPDrama> found = new ArrayList<>();
        DPSdk.factory().requestDrama(Collections.singletonList(1L), new IDPWidgetFactory.DramaCallback() {
            @Override public void onSuccess(List<DPDrama> list, Map<String, Object> map) { found.addAll(list); }
            @Override public void onError(int code, String msg) { }
        });
        ShadowLooper.idleMainLooper();
        DramaItem item = new DramaItem();
        item.gzdpDrama = DramaLoader.Companion.fromDPDrama(found.get(0));
        item.gzdpDrama.type = "Romance";
        item.gzType = 2;
        PagedResult all = new PagedResult();
        all.token = "all";
        all.items = new ArrayList<>(Collections.singletonList(item));
        all.total = 1;

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance("all");
        page.setDramaList(Collections.singletonList(all));
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), page).commitNow();
        RecyclerView cards = page.getView().findViewById(R.id.recycler_view);
        cards.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 720, 1600);
        ShadowLooper.idleMainLooper();

        View card = cards.getChildAt(0);
        assertEquals("Drama 1", ((TextView) card.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.tip_tv).getVisibility());
    }
}
