/*
 * Tests MainActivity's shell: switching tabs shows one fragment at a time, a denied permission
 * request is not repeated on resume, and a second back press exits. Each test builds its own
 * controller and tears it down with pause, stop and destroy at the end.
 */
package com.velbevel.snzzxn;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.velbevel.snzzxn.fragment.main.MainFragment1;
import com.velbevel.snzzxn.fragment.main.MainFragment2;
import com.velbevel.snzzxn.fragment.main.MainFragment3;
import com.velbevel.snzzxn.fragment.main.MainFragment4;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ServerTestBase {

    @Test
    public void eachTabShowsItsOwnFragment() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The sequence returns to radio1 at the end to check that leaving the fourth tab hides its
        // fragment again.
        int[] radios = {R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio1};
        Class<?>[] shown = {MainFragment1.class, MainFragment2.class, MainFragment3.class, MainFragment4.class, MainFragment1.class};
        for (int i = 0; i < radios.length; i++) {
            activity.findViewById(radios[i]).performClick();
            ShadowLooper.idleMainLooper();
            int visible = 0;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only fragments whose class is in the app's package are counted, so other
                // fragments held by the manager do not affect the count of visible ones.
                if (fragment.getClass().getName().startsWith("com.velbevel") && !fragment.isHidden()) {
                    visible++;
                    assertEquals(shown[i], fragment.getClass());
                }
            }
            // Each tap must leave exactly one app fragment not hidden, and it must be the one
            // expected for that tab.
            assertEquals(1, visible);
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void deniedPermissionsAreNotAskedAgainOnResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup makes the first permission request, which Robolectric records on the shadow.
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        assertNotNull(asked);
        controller.pause().resume();
        // assertSame compares identity, so any new request made on resume would replace the
        // recorded object and fail the test.
        assertSame(asked, shadowOf(controller.get()).getLastRequestedPermission());
        controller.pause().stop().destroy();
    }

    @Test
    public void backTwiceClosesTheApp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed, returning true, and only shows the 再按一次退出程序哦~ toast
        // without finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press comes straight after the first and must finish the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
