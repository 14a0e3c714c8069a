package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.hh.pangle.loader.DramaLoader;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.Arrays;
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

/** The home tab's page of one heat type, handed the heat-type lists the way DramaHomeFragment hands them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /** The drama SDK's drama of this id, as DramaLoader maps it. */
    private static DramaItem drama(long id) {
        List<DPDrama> found = new ArrayList<>();
        DPSdk.factory().requestDrama(Collections.singletonList(id), new IDPWidgetFactory.DramaCallback() {
            @Override public void onSuccess(List<DPDrama> list, Map<String, Object> map) { found.addAll(list); }
            @Override public void onError(int code, String msg) { }
        });
        ShadowLooper.idleMainLooper();
        DramaItem item = new DramaItem();
        item.gzdpDrama = DramaLoader.Companion.fromDPDrama(found.get(0));
        item.heatNum = 1200 * id;
        return item;
    }

    private static PagedResult heat(String token, DramaItem... items) {
        PagedResult result = new PagedResult();
        result.token = token;
        result.items = new ArrayList<>(Arrays.asList(items));
        result.total = items.length;
        return result;
    }

    /** The page added to a started host that is not yet shown, so its cards are laid out only when a test lays it out. */
    private static <T extends Fragment> T add(T page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), page).commitNow();
        return page;
    }

    private static RecyclerView cards(Fragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    private static RecyclerView host(String token, List<PagedResult> lists) {
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance(token);
        page.setDramaList(lists);
        return cards(add(page));
    }

    /**
     * A heat-type page takes the dramas of its own heat type from the lists the home tab hands it; a heat type
     * with no dramas, or one the lists don't name, leaves it empty.
     */
    @Test
    public void heatTypePageTakesItsOwnDramas() {
        List<PagedResult> lists = Arrays.asList(heat("hot", drama(1), drama(2)), heat("new", drama(3)), heat("empty"));
        assertEquals(2, host("hot", lists).getAdapter().getItemCount());
        assertEquals(1, host("new", lists).getAdapter().getItemCount());
        assertEquals(0, host("empty", lists).getAdapter().getItemCount());
        assertEquals(0, host("other", lists).getAdapter().getItemCount());
    }

    /**
     * A page whose view is made again while the page itself is kept (detached and attached again, as its pager does)
     * lists its dramas in the new view, in both home layouts.
     */
    @Test
    public void pageMadeAgainListsItsDramas() {
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance("hot");
        page.setDramaList(Collections.singletonList(heat("hot", drama(1), drama(2))));
        // The B page's heat type and order go under one hidden (empty) key, so the order wins and its heat type is empty.
        DramaHomeDetailFragmentB pageB = DramaHomeDetailFragmentB.Companion.newInstance("hot", 1);
        pageB.setDramaList(Collections.singletonList(heat("", drama(1), drama(2))));
        for (Fragment made : Arrays.asList(add(page), add(pageB))) {
            FragmentManager manager = made.getParentFragmentManager();
            manager.beginTransaction().detach(made).commitNow();
            manager.beginTransaction().attach(made).commitNow();
            assertNotNull(cards(made).getAdapter());
            assertEquals(2, cards(made).getAdapter().getItemCount());
        }
    }

    /**
     * A card of a typed heat page is drawn: its title, and its type tip hidden (only the all-types page, heat type 0,
     * shows the drama's type; its tip colours are hidden strings).
     */
    @Test
    public void typedPageDrawsItsCard() {
        DramaItem item = drama(1);
        item.gzdpDrama.type = "Romance";
        item.gzType = 2;
        RecyclerView cards = host("all", Collections.singletonList(heat("all", item)));
        cards.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 720, 1600);
        ShadowLooper.idleMainLooper();

        View card = cards.getChildAt(0);
        assertEquals("Drama 1", ((TextView) card.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.tip_tv).getVisibility());
    }
}
