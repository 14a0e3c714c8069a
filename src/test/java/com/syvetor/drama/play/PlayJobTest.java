/*
 * Drives the drama component and drama service that ComponentManager provides, in the way the play
 * screen uses them. A DramaItem built over the fetched DramaInfo decides which episodes are
 * locked. A DramaDetailListener decides blocking, receives reward callbacks and records each play.
 * The main looper is idled after each call whose result is delivered through posted work. Further
 * tests cover CSJDramaPlayFragment's own listener, the episode-pick lambda, the drama-over dialog
 * and the red envelope sweep.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.csj.CSJDramaPlayFragmentDetailResultLambda;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import unnamed.DramaDetailDpWidget;
import unnamed.DramaDetailListener;
import unnamed.DramaInfo;
import unnamed.DramaItem;

/** Playing a drama's episodes through the content SDK as the play screen's presenter asks for them. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobTest {

    /** Episodes after the third are locked, as the play screen's drama item marks them. */
    private static DramaItem dramaItem(DramaInfo info) {
        DramaItem item = new DramaItem();
        item.gzdpDrama = info;
        item.episodes = new ArrayList<>();
        // Episodes are numbered from 1 to info.total. With a total of 6, episodes 1 to 3 are open
        // and 4 to 6 are locked.
        for (int i = 1; i <= info.total; i++) {
            DramaItem.EpisodeItem episode = new DramaItem.EpisodeItem();
            episode.episodeIndex = i;
            episode.locked = i > 3;
            item.episodes.add(episode);
        }
        return item;
    }

    private static DramaInfo requestDrama(long id) {
        List<DramaInfo> got = new ArrayList<>();
        // The drama detail is handed to this callback, and the main looper is then idled so that
        // the callback has run before got is read.
        ComponentManager.getInstance().getDramaComponent().requestDramaDetail(RuntimeEnvironment.getApplication(),
                Collections.singletonList(id), list -> {
                    got.addAll(list);
                    return Unit.INSTANCE;
                });
        ShadowLooper.idleMainLooper();
        // One id is asked for, so exactly one drama must come back.
        assertEquals(1, got.size());
        return got.get(0);
    }

    /** The drama-detail widget plays the current episode; a locked one waits for its reward, then plays. */
    @Test
    public void episodesPlayAndALockedOneWaitsForItsReward() {
        DramaInfo info = requestDrama(3);
        assertEquals(3, info.id);
        List<Integer> played = new ArrayList<>();
        // The one-element arrays act as mutable holders, because the anonymous listener and the
        // lambdas can only capture effectively final locals.
        DramaDetailListener.ShowAdCallback[] reward = new DramaDetailListener.ShowAdCallback[1];
        DramaItem item = dramaItem(info);
        DramaDetailListener listener = new DramaDetailListener() {
            @Override
            public boolean isNeedBlock(DramaInfo drama, int index, Map<String, ?> params) {
                // Blocking follows the item's lock flags, with the same 1-based index the widget
                // passes in.
                return item.isEpisodeLocked(index);
            }

            @Override
            public void showAdIfNeeded(DramaInfo drama, ShowAdCallback callback, Map<String, ?> params) {
                // The callback is stored rather than called, so the test decides when the reward
                // arrives.
                reward[0] = callback;
            }

            @Override
            public void onDPVideoPlay(Map<String, ?> params) {
                // The widget reports the episode being played under the "index" key.
                played.add((Integer) params.get("index"));
            }
        };
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaDetailDpWidget[] widget = new DramaDetailDpWidget[1];
        ComponentManager.getInstance().getDramaService().createDramaDetailWidget(activity, info, 0, 0, null, listener,
                w -> {
                    widget[0] = w;
                    return Unit.INSTANCE;
                });
        // The widget must already be set here, so createDramaDetailWidget hands it over before it
        // returns.
        assertNotNull(widget[0]);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, widget[0].getFragment()).commitNow();
        // Adding the widget's fragment starts playback, and the starting arguments of 0 lead to
        // episode 1 as the first play.
        assertEquals(Collections.singletonList(1), played);

        // Episode 5 is above 3 and therefore locked: isNeedBlock returns true, nothing plays, and
        // showAdIfNeeded is called instead.
        widget[0].setCurrentDramaIndex(5);
        assertEquals("a locked episode does not play", 1, played.size());
        assertNotNull("the locked episode asks for its reward", reward[0]);
        // When the reward arrives, the blocked episode plays and becomes the current index.
        reward[0].onDramaRewardArrived();
        assertEquals(5, (int) played.get(1));
        assertEquals(5, widget[0].getCurrentDramaIndex());
    }

    /** The play fragment's listener blocks exactly the locked episodes that it has not unlocked itself. */
    @Test
    public void playFragmentBlocksLockedEpisodesOnly() {
        DramaInfo info = requestDrama(2);
        DramaItem item = dramaItem(info);
        CSJDramaPlayFragment fragment = new CSJDramaPlayFragment();
        // The listener is tied to this item and to the fragment's own list of unlocked episodes.
        DramaDetailListener listener = fragment.requestDramaDetailOnIGZDPDramaListener(item);
        assertFalse(listener.isNeedBlock(info, 1, null));
        assertFalse(listener.isNeedBlock(info, 3, null));
        assertTrue(listener.isNeedBlock(info, 4, null));
        assertTrue(listener.isNeedBlock(info, info.total, null));
        // An episode the fragment has unlocked itself is exempt from blocking, but only that
        // episode: episode 5 stays blocked.
        fragment.getHasUnLockList$ydlr().add(item.getEpisode(4));
        assertFalse("an episode it unlocked plays", listener.isNeedBlock(info, 4, null));
        assertTrue(listener.isNeedBlock(info, 5, null));
    }

    /** Picking an episode in the select-episode dialog: a locked one asks to be unlocked, another one plays. */
    @Test
    public void pickedEpisodeUnlocksOrSwitches() {
        DramaInfo info = requestDrama(4);
        DramaItem item = dramaItem(info);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CSJDramaPlayFragment fragment = new CSJDramaPlayFragment();
        // The widget goes into the fragment, so that the pick lambda below switches episodes
        // through it.
        ComponentManager.getInstance().getDramaService().createDramaDetailWidget(activity, info, 0, 0, null,
                fragment.requestDramaDetailOnIGZDPDramaListener(item), w -> {
                    fragment.setGzDPWidget$ydlr(w);
                    return Unit.INSTANCE;
                });
        List<String> calls = new ArrayList<>();
        // A dynamic proxy implements the callback interface and records each method name.
        // onUnlockRequested also gets its episode index appended, which gives entries such as
        // "onUnlockRequested6". Returning null is enough for these calls.
        fragment.setDramaPlayCallBack((DramaPlayActivity.DramaPlayCallback) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{DramaPlayActivity.DramaPlayCallback.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (method.getName().equals("onUnlockRequested")
                            ? ((DramaItem.EpisodeItem) args[0]).episodeIndex : ""));
                    return null;
                }));
        CSJDramaPlayFragmentDetailResultLambda picked = new CSJDramaPlayFragmentDetailResultLambda(fragment, item);

        // Episode 6 is locked, so the pick resumes play (onRetry), asks for an unlock, and leaves
        // the widget on episode 1.
        picked.invoke(item.getEpisode(6));
        assertEquals(java.util.Arrays.asList("onRetry", "onUnlockRequested6"), calls);
        assertEquals("a locked episode is not switched to", 1, fragment.getGzDPWidget$ydlr().getCurrentDramaIndex());

        calls.clear();
        // Episode 2 is open, so the pick resumes play, confirms, and switches the widget to 2.
        picked.invoke(item.getEpisode(2));
        assertEquals(java.util.Arrays.asList("onRetry", "onConfirm"), calls);
        assertEquals(2, fragment.getGzDPWidget$ydlr().getCurrentDramaIndex());

        calls.clear();
        // A null pick means the dialog closed without a choice, and only onRetry follows.
        picked.invoke(null);
        assertEquals("a closed dialog only resumes", Collections.singletonList("onRetry"), calls);
    }

    /** At the last episode the drama-over dialog shows; each button closes it and runs what it stands for. */
    @Test
    public void dramaOverDialogButtonsRunTheirActions() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> ran = new ArrayList<>();
        DramaOverDramaDialog dialog = new DramaOverDramaDialog(activity);
        dialog.setOpenRunnable(() -> ran.add("open"));
        dialog.setCloseRunnable(() -> ran.add("close"));
        dialog.show();
        assertTrue(dialog.isShowing());
        // After the click the looper is idled, so any posted dismissal or action has run before
        // the checks.
        dialog.findViewById(R.id.iv_open).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("open"), ran);

        // The same dialog is shown again to check the close button on its own.
        dialog.show();
        dialog.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(java.util.Arrays.asList("open", "close"), ran);
    }

    /** Cancelling the red envelope's sweep while it runs does not call its end callback. */
    @Test
    public void cancelledSweepCallsNoEndCallback() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DoubleItRedEnvelopeCirqueView cirque = new DoubleItRedEnvelopeCirqueView(activity);
        List<String> called = new ArrayList<>();
        // The two lambdas are the repeat callback and the end callback; the sweep is cancelled
        // before the looper gets any chance to run it.
        cirque.startSweep(1, 3, () -> {
            called.add("repeat");
            return Unit.INSTANCE;
        }, () -> {
            called.add("end");
            return Unit.INSTANCE;
        });
        cirque.cancelAnimation();
        // The main looper's clock is moved 5 s ahead, so any posted animation frames or end work
        // would run now; neither callback may fire.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Collections.emptyList(), called);
    }
}
