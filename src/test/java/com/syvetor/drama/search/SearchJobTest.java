/*
 * Covers two parts of search. The first is DramaSearchPresenter, observed through a fake
 * SearchView that keeps whatever the presenter hands it. The second is SearchDramaCallback's
 * keyword filter, called directly. History is saved and loaded off the main thread, so the helpers
 * mix real sleeps with main looper idling until the result reaches the screen.
 */
package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.drama.datacenter.SearchDramaCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.SearchView;

/** Search: the presenter that DramaSearchActivity uses, and the keyword filter that DataCenter.searchDrama applies. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    /** What the presenter hands the search screen. */
    private static final class Screen implements SearchView {
        /**
         * Each field stays null until the presenter calls the matching callback, and a null value
         * means no answer yet.
         */
        List<String> records;
        List<? extends DramaItem> results;
        List<? extends DramaItem> tips;

        /**
         * The all-see and guess-you-like lists play no part in these tests, so they are dropped.
         */
        @Override public void allSeeDramaListCallback(List<? extends DramaItem> data) { }
        @Override public void guestYouLikeDramaListCallback(List<? extends DramaItem> data) { }
        @Override public void searchDramaResultCallback(List<? extends DramaItem> data) { results = data; }
        @Override public void searchDramaTipCallback(List<? extends DramaItem> data) { tips = data; }
        @Override public void searchRecordListCallback(List<String> data) { records = data; }
    }

    /**
     * The records are reset to null first, so an earlier answer is not mistaken for this one. The
     * loop then polls up to 100 times at 20 ms, about 2 s in all, and returns null if no answer
     * has arrived by then.
     */
    private static List<String> loadRecords(DramaSearchPresenter presenter, Screen screen) throws InterruptedException {
        screen.records = null;
        presenter.loadSearchRecord();
        for (int i = 0; i < 100 && screen.records == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return screen.records;
    }

    /**
     * There is no completion signal for the async save or clear, so this waits a fixed 300 ms and
     * then runs the work posted to the main thread.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    /** Search history is kept, read back in its order, and cleared. */
    @Test
    public void historyIsKeptAndCleared() throws Exception {
        Screen screen = new Screen();
        DramaSearchPresenter presenter = new DramaSearchPresenter(screen);

        // The saved order must come back unchanged when the records are read.
        presenter.saveRecordListAsync(Arrays.asList("love", "city"));
        settle();
        assertEquals(Arrays.asList("love", "city"), loadRecords(presenter, screen));

        presenter.clearSearchRecord();
        settle();
        // After a clear the screen receives an empty list rather than null; a null would make
        // isEmpty throw.
        assertTrue(loadRecords(presenter, screen).isEmpty());
    }

    /** A blank keyword gives no results and no suggestions; a keyword keeps only the dramas whose title has it. */
    @Test
    public void keywordRules() {
        Screen screen = new Screen();
        DramaSearchPresenter presenter = new DramaSearchPresenter(screen);
        // A keyword of spaces only counts as blank, just like the empty tip keyword below.
        presenter.searchDramaResult("  ", "input");
        presenter.searchDramaTip("");
        assertEquals(Collections.emptyList(), screen.results);
        assertEquals(Collections.emptyList(), screen.tips);

        List<List<? extends DramaItem>> handed = new ArrayList<>();
        DramaItem love = drama("City of Love");
        DramaItem war = drama("War Story");
        DramaItem noInfo = new DramaItem();
        // The filter keeps only dramas whose title contains "Love". noInfo has no DramaInfo and is
        // dropped without an error, so a single list holding only love is handed on once.
        new SearchDramaCallback("Love", new ArrayList<>(), list -> {
            handed.add(list);
            return kotlin.Unit.INSTANCE;
        }).invoke(Arrays.asList(love, war, noInfo));
        // The filtered list may be handed on through posted work, so the looper is idled before
        // handed is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(Collections.singletonList(love)), handed);
    }

    /**
     * Only the title is set, because the title is the only field the keyword filter reads.
     */
    private static DramaItem drama(String title) {
        DramaItem item = new DramaItem();
        item.gzdpDrama = new DramaInfo();
        item.gzdpDrama.title = title;
        return item;
    }
}
