/*
 * Tests the web tab fragment hosted in MainActivity and the loading rules of QuanWebView against
 * Robolectric's shadow WebView. The shadow only records the last URL passed to loadUrl and never
 * calls the WebViewClient itself. The tests therefore read that URL to see whether a load
 * happened, and play the client's start, error and finish callbacks by hand in the order a real
 * load would.
 */
package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.syvetor.drama.web.DramaWebInterface;
import com.syvetor.main.MainActivity;
import com.syvetor.web.view.QuanWebView;
import com.zenlalia.ydlr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The web pages of the app: the web tab fragment and its web view. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebTest {

    /**
     * Nothing is fetched here, because the shadow only records the address.
     */
    private static final String PAGE = "http://127.0.0.1:1/page.html";

    /** The web tab, hosted by the main screen, loads the address it is given, with the app's JS interface joined to it. */
    @Test
    public void webFragmentLoadsItsPageWithTheAppsInterface() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle args = new Bundle();
        args.putString(CommonWebViewFragment.KEY_URL, PAGE);
        fragment.setArguments(args);
        // commitNow runs the transaction at once, so the fragment's view and its QuanWebView exist
        // before the next lines read them.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        WebView web = fragment.mQuanWebView.getInnerWebView();
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // The private field is read by reflection, so renaming it makes getDeclaredField throw
        // NoSuchFieldException.
        Field webInterface = QuanWebView.class.getDeclaredField("webInterface");
        webInterface.setAccessible(true);
        assertTrue(webInterface.get(fragment.mQuanWebView) instanceof DramaWebInterface);
    }

    /** Loading rules: no address fails at once; the same page is not loaded twice unless asked; a failed page is hidden. */
    @Test
    public void webViewLoadRules() {
        QuanWebView view = new QuanWebView(RuntimeEnvironment.getApplication());
        WebView web = view.getInnerWebView();
        List<Boolean> results = new ArrayList<>();
        // Each load result is appended in order, so the list shows the whole sequence of outcomes:
        // false for a failure, true for a success.
        view.setCallback(results::add);

        view.loadWebUrl("", false);
        assertEquals(List.of(false), results);
        assertTrue(view.needsReload());
        assertNull(shadowOf(web).getLastLoadedUrl());

        view.loadWebUrl(PAGE, false);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // The shadow never fires these callbacks, so the test sends start then finish itself; the
        // finish is what produces the second result.
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertEquals(List.of(false, true), results);
        assertFalse(view.needsReload());
        assertEquals(View.VISIBLE, web.getVisibility());

        // Loading a blank page straight on the inner view, around QuanWebView, makes the
        // last-loaded URL show whether the next loadWebUrl call loaded anything.
        web.loadUrl("about:blank");
        view.loadWebUrl(PAGE, false);
        assertEquals("the same page is not loaded again", "about:blank", shadowOf(web).getLastLoadedUrl());
        view.loadWebUrl(PAGE, true);
        assertEquals("a reload loads it again", PAGE, shadowOf(web).getLastLoadedUrl());

        // Start, error, finish: the order of a failing load, so finish sees the error recorded
        // earlier and reports false.
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
        shadowOf(web).getWebViewClient().onReceivedError(web, null, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertEquals(List.of(false, true, false), results);
        assertEquals("a failed page is hidden", View.INVISIBLE, web.getVisibility());
        assertTrue(view.needsReload());

        // Turning the error view off is what leaves the failed page visible in the repeat below.
        view.setErrorViewEnabled(false);
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
        shadowOf(web).getWebViewClient().onReceivedError(web, null, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertEquals("without the error view the failed page stays", View.VISIBLE, web.getVisibility());
    }
}
