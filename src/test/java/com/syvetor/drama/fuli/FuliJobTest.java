package com.syvetor.drama.fuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fuli tab's load gate, on which the tab-switch ad waits. */
@RunWith(RobolectricTestRunner.class)
public class FuliJobTest {

    /** Waiting callers run once when the page reports loaded; later callers run at once. */
    @Test
    public void loadGateRunsWaitersOnce() {
        DramaFuliFragment.Companion gate = DramaFuliFragment.Companion;
        gate.getFragmentLoadFinish().set(false);
        List<String> ran = new ArrayList<>();
        gate.whenFragmentLoaded(() -> { ran.add("first"); return kotlin.Unit.INSTANCE; });
        assertTrue(ran.isEmpty());

        gate.markFragmentLoadFinished();
        gate.markFragmentLoadFinished();
        gate.whenFragmentLoaded(() -> { ran.add("late"); return kotlin.Unit.INSTANCE; });
        assertEquals(List.of("first", "late"), ran);
    }
}
