/*
 * A single test used as a launcher: it starts StubServer on a local port, points Constant.Base_Url
 * at it and opens one activity. It can tap a view and follow the activity that tap starts, then
 * prints the screen's text and any showing dialog's text and writes a PNG of the window. The
 * screen, id and tap system properties choose what is opened and tapped, and settle runs after
 * each step so replies and images are drawn before anything is read.
 */
package com.velbevel.snzzxn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host (Robolectric) against the server stand-in, prints what the screen
 * shows and saves a screenshot under target/screens/. Run by name (README):
 * -Dscreen=<class under com.velbevel.snzzxn, e.g. activity.find.NewsListActivity> opens that screen
 * instead of MainActivity; -Dtap=<view id name> taps that view first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // StubServer.start(0) returns the port it listens on, and Base_Url is set from it before
        // any activity is built.
        Constant.Base_Url = "http://127.0.0.1:" + StubServer.start(0) + "/";
        String screen = System.getProperty("screen", "");
        Class<? extends Activity> cls = screen.isEmpty() ? MainActivity.class : Class.forName("com.velbevel.snzzxn." + screen).asSubclass(Activity.class);
        // Each opened screen gets an id extra, "1" unless -Did is given.
        Activity activity = Robolectric.buildActivity(cls, new Intent().putExtra("id", System.getProperty("id", "1"))).setup().get();
        // MainActivity is waited on until its feed layout turns visible, before the general
        // settle.
        if (activity instanceof MainActivity) {
            final View feed = activity.findViewById(R.id.fragment1_jingxuankecheng_linearlayout);
            ServerTestBase.waitFor(() -> feed.getVisibility() == View.VISIBLE);
        }
        settle();
        String tap = System.getProperty("tap", "");
        // Started intents pending since creation are drained first, so the one read after the tap
        // is the tap's own.
        if (!tap.isEmpty()) {
            while (shadowOf(activity).getNextStartedActivity() != null) ; // e.g. the permission request
            // The tap name is looked up as an id resource in the app's package; a name with no
            // such id gives 0, and no view is found for it.
            View target = activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()));
            target.performClick();
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // An explicit intent started by the tap is built and becomes the activity whose
                // text and screenshot are output.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                settle();
            }
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.print(ServerTestBase.shownText(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog ==");
            System.out.print(ServerTestBase.shownText(dialog.getWindow().getDecorView()));
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size, and GraphicsMode NATIVE makes draw render
        // real pixels into it.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        StubServer.stop();
    }

    /** Lets replies and images arrive for two seconds. */
    private static void settle() throws InterruptedException {
        // 100 rounds of idling the main looper and sleeping 20 ms give replies about 2 s to post
        // back and be drawn.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
