/*
 * Robolectric tests of app start-up: one builds the launcher (or, if the screen property is set,
 * the named activity), lets its main looper settle, and dumps what it shows under target/screens/;
 * the other checks the Application built from the manifest. The dump lays the decor view out at a
 * fixed 720×1280, draws it into a PNG, and walks the view tree for the visible texts. Only after
 * the dump does the launcher test assert that a consent dialog is showing.
 */
package com.syvetor.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.main.view.SplashScreen;
import unnamed.AppUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The app starts as Robolectric creates its Application from the manifest: the launch sequence runs on it; the
 * launcher asks for consent, and what it shows is written under target/screens/.
 * With -Dscreen=CLASS (the README's start command) it opens that activity of the app and writes what the
 * screen shows under target/screens/: its visible texts and a picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherAsksForConsent() throws Exception {
        // An unset property reads as empty, which selects the launcher path. A set one makes the
        // test dump that screen and return before any assertion.
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            // asSubclass throws ClassCastException when the named class is not an Activity;
            // setup() takes the activity through create, start and resume.
            Activity activity = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class)).setup().get();
            // Runs what the activity posted to the main looper while starting, so those views
            // exist before the capture.
            ShadowLooper.idleMainLooper();
            write(activity, activity.getClass().getSimpleName());
            return;
        }
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper();
        write(splash, "SplashScreen");
        // Robolectric keeps the most recently created AlertDialog; with none it returns null,
        // which fails the next assertion.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the launcher asks for consent first", consent);
        assertTrue(consent.isShowing());
    }

    @Test
    public void applicationRunsTheLaunchSequence() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        assertSame("the launch sequence runs on the app that the Application attached", app, AppUtils2.getApplication());
        assertNotNull("the router is started", ARouter.getInstance().build("/Drama/DramaMainFragment"));
    }

    private static void write(Activity activity, String name) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        int width = 720;
        int height = 1280;
        // EXACTLY specs force the decor view to 720×1280 whatever the window reports; without
        // measure and layout it would draw at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The PNG is named after the screen, so a later run of the same screen overwrites it.
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // Writes one line per text, in depth-first tree order.
        Files.write(new File(dir, name + ".txt").toPath(), texts, StandardCharsets.UTF_8);
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is not visible; returning here skips the
        // whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; subclasses such as Button and EditText count as TextViews and
        // are collected.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
