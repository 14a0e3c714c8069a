package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DramaInfo;
import unnamed.DramaItem;

/** DataCenter keeps what callers hand it and hands it out to those who read it. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterJobTest {

    /** The drama of the new-user tip is what getCurrentDramaId answers until the play screen lets it go. */
    @Test
    public void currentDramaIsHandedOut() {
        DataCenter center = DataCenter.getInstance();
        DramaItem tip = new DramaItem();
        tip.gzdpDrama = new DramaInfo();
        tip.gzdpDrama.id = 42L;
        DramaItem playing = new DramaItem();

        center.setListener(tip);
        center.setCurrentDrama(playing);
        List<Long> ids = new ArrayList<>();
        center.getCurrentDramaId(id -> { ids.add(id); return kotlin.Unit.INSTANCE; });
        assertSame(tip, center.getCurrentDrama());
        assertSame(playing, center.getCurrentDrama2());

        center.setListener(null);
        center.getCurrentDramaId(id -> { ids.add(id); return kotlin.Unit.INSTANCE; });
        List<Long> expected = new ArrayList<>();
        expected.add(42L);
        expected.add(null);
        assertEquals(expected, ids);
        assertSame(playing, center.getCurrentDrama2());
    }

    /** An experience/level update changes only what it is given; the readers get the kept values. */
    @Test
    public void expAndLevelUpdatesKeepWhatTheyAreNotGiven() {
        DataCenter center = DataCenter.getInstance();
        center.setPageRange(120L, 3);
        center.setPageRange(null, 5);
        center.setPageRange(null, null);
        assertEquals(120L, center.getExp());
        assertEquals(5, center.getUserLevel());
        center.setPageRange(300L, null);
        assertEquals(300L, center.getExp());
        assertEquals(5, center.getUserLevel());
    }

    /** While the index request is out, a second caller waits for its answer instead of asking again and again. */
    @Test
    public void secondIndexCallerWaitsForTheRequestOut() {
        DataCenter center = DataCenter.getInstance();
        List<Integer> answers = new ArrayList<>();
        try {
            center.getDramaIndex(index -> { answers.add(index); return kotlin.Unit.INSTANCE; });
        } catch (NumberFormatException stopped) {
            // the request stops in the device info here (README); it stays out
        }
        center.getDramaIndex(index -> { answers.add(index); return kotlin.Unit.INSTANCE; });
        ShadowLooper looper = ShadowLooper.shadowMainLooper();
        for (int i = 0; i < 10 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
        assertTrue(answers.isEmpty());
    }
}
