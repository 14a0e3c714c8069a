/*
 * Checks that MainTabAdapter draws each tab from its FragmentConfig. Each config carries the tab's
 * selected flag, both text colours and both icon ids in general-purpose fields. The bar is a real
 * RecyclerView, measured and laid out by hand so that it binds its children. The test then reads
 * each child's text colour and the resource id its icon drawable came from.
 */
package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.FragmentConfig;

/** The main frame's tab bar: each tab shows its selected or unselected look. */
@RunWith(RobolectricTestRunner.class)
public class MainTabJobTest {

    /**
     * The adapter reads the selected flag from cancelable, the selected and unselected colours
     * from height and enterAnim, and the selected and unselected icons from requestCode and width;
     * the assertions below depend on this mapping.
     */
    private static FragmentConfig tab(String title, boolean selected) {
        FragmentConfig config = new FragmentConfig(new Fragment());
        config.setTitle(title);
        config.setCancelable(selected);
        config.setHeight(Color.RED);
        config.setEnterAnim(Color.GRAY);
        config.setRequestCode(R.drawable.drama_main_tab_icon_home_selected);
        config.setWidth(R.drawable.drama_main_tab_icon_home_unselected);
        return config;
    }

    /** The selected tab takes the selected colour and icon, the others the unselected ones. */
    @Test
    public void selectedTabLooksSelected() {
        // setup() takes the activity through create, start and resume, so it can serve as a
        // working context for views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView bar = new RecyclerView(activity);
        // Two spans put both tabs in one row, so child 0 is "home" and child 1 is "mine".
        bar.setLayoutManager(new GridLayoutManager(activity, 2));
        MainTabAdapter adapter = new MainTabAdapter();
        bar.setAdapter(adapter);
        List<FragmentConfig> tabs = new ArrayList<>();
        tabs.add(tab("home", true));
        tabs.add(tab("mine", false));
        adapter.setNewData(tabs);
        // A RecyclerView creates no children until it is measured and laid out, and without this
        // step getChildAt would return null.
        bar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 720, 200);

        TextView home = bar.getChildAt(0).findViewById(R.id.drama_tab_text);
        TextView mine = bar.getChildAt(1).findViewById(R.id.drama_tab_text);
        assertEquals("home", home.getText().toString());
        assertEquals(Color.RED, home.getCurrentTextColor());
        assertEquals(Color.GRAY, mine.getCurrentTextColor());
        ImageView homeIcon = bar.getChildAt(0).findViewById(R.id.drama_tab_icon);
        ImageView mineIcon = bar.getChildAt(1).findViewById(R.id.drama_tab_icon);
        // Robolectric's drawable shadow records the resource id a drawable was loaded from, which
        // tells the selected icon apart from the unselected one.
        assertEquals(R.drawable.drama_main_tab_icon_home_selected,
                Shadows.shadowOf(homeIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.drama_main_tab_icon_home_unselected,
                Shadows.shadowOf(mineIcon.getDrawable()).getCreatedFromResId());
    }
}
