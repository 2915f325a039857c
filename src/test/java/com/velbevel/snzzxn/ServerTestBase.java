package com.velbevel.snzzxn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velbevel.snzzxn.myretrofit.bean.CourselistBean;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/**
 * Starts the server stand-in on a free port for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    private final Map<String, StubServer.Handler> registered = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debounce is static: a test that ended before its re-enable ran would leave every bound click dead
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Constant.Base_Url = "http://127.0.0.1:" + StubServer.start(0) + "/";
        registered.putAll(handlers());
    }

    @After
    public void stopServer() throws Exception {
        StubServer.stop();
        handlers().putAll(registered);
    }

    /** The stand-in's handlers by name, so a test can wrap one to see what the app sends. */
    @SuppressWarnings("unchecked")
    public static Map<String, StubServer.Handler> handlers() throws Exception {
        Field f = StubServer.class.getDeclaredField("HANDLERS");
        f.setAccessible(true);
        return (Map<String, StubServer.Handler>) f.get(null);
    }

    /** The ids of the courses a course list holds, in order. */
    public static String ids(BaseQuickAdapter a) {
        return ((List<?>) a.getData()).stream().map(o -> ((CourselistBean.Courselist) o).id).collect(Collectors.joining(","));
    }

    /** Logs the seeded user in, as a saved login token. */
    public static void login(String userId) {
        SharedPreferencesUtil.putData("token", StubServer.issueToken(StubServer.byId("users", userId)));
    }

    /** Taps a view with the main looper idled around it, so ButterKnife's debounce lets the next tap through. */
    public static void click(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Idles the main looper until the condition holds (replies arrive on io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The texts of every shown TextView under the view, one per line. */
    public static String shownText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    public static String shownText(Activity activity) {
        return shownText(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }
}
