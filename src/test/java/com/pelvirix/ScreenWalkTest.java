/*
 * Walks the app from its launcher screen by touch. Each step touches a control at its centre
 * through the window, polls for the activity the touch starts, builds that activity and checks
 * every visible clickable view in it. From the login screen the walk takes the mobile route, then
 * the guest route through the account list to SexChooseActivity. There, submit opens a dialog that
 * is checked as well. A local ApiServer, whose address is put in a system property, answers the
 * login requests with canned success envelopes.
 */
package com.pelvirix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mjaa.aajm.R;
import com.torrivia.loginmodule.business.guestaccount.SelectGuestAccountActivity;
import com.torrivia.loginmodule.business.mobilelogin.MobileLoginActivity;
import com.torrivia.loginmodule.business.sexchoose.SexChooseActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * The ways in from the program's start on a phone of 360 by 740 dp, by touch: each touch goes to the
 * window at the control's centre, and every control on each screen reached (and on its dialogs) has
 * a size, lies on the screen, shows a word or a shape, and is the view a touch at its centre reaches.
 * The walk ends at the main screen, which a hidden string stops (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // A fresh temporary data folder starts with no answers, and port 0 takes any free port.
        server = new ApiServer(Files.createTempDirectory("walk-api").toFile(), 0);
        // Set before any screen is built, since the walk expects the app's requests to reach this
        // server.
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void everyWayInFromTheStartIsTouchable() throws IOException {
        server.answer("/v1/init/start", ok("{\"login\":{}}"));
        server.answer("/v1/login/token", ok("{\"server_token\":\"st\"}"));
        server.answer("/v1/login/device-list", ok("{\"total\":2,\"userList\":[{\"token\":\"tk-a\",\"uid\":\"a\","
                + "\"nickname\":\"Ann\"},{\"token\":\"tk-b\",\"uid\":\"b\",\"nickname\":\"Bob\"}]}"));
        // The login answer names uid b, the second row touched below. The walk expects
        // perfect_info_status 0 to lead to SexChooseActivity.
        server.answer("/v1/login/index", ok("{\"access_token\":\"acc\",\"authorization\":\"auth\",\"user_id\":\"b\","
                + "\"perfect_info_status\":0}"));
        Host.install();
        Application app = RuntimeEnvironment.getApplication();
        // With this on, starting an activity that the manifest does not declare throws instead of
        // passing silently.
        shadowOf(app).checkActivities(true);
        Activity launch = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The launcher moves on without a touch, so the walk waits for the screen it starts.
        Activity login = open(next(launch));

        Activity mobile = open(touch(login, R.id.login_bt));
        assertEquals(MobileLoginActivity.class, mobile.getClass());

        Activity accounts = open(touch(login, R.id.ll_login_guest));
        assertEquals(SelectGuestAccountActivity.class, accounts.getClass());
        RecyclerView list = accounts.findViewById(R.id.rv_list);
        // Selects the second laid-out row, the account with uid b. This touch waits for no new
        // screen.
        touch(accounts, list.getChildAt(1));
        Activity profile = open(touch(accounts, R.id.tv_top_bar_menu));
        assertEquals(SexChooseActivity.class, profile.getClass());

        // Submitting opens a dialog rather than a screen, so the dialog's window is checked on its
        // own.
        touch(profile, profile.findViewById(R.id.submit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        checkControls(confirm.getWindow().getDecorView());
    }

    private static String ok(String data) {
        return "{\"code\":200,\"message\":\"\",\"data\":" + data + "}";
    }

    /** Opens the screen the intent names, lets it load and checks its controls. */
    private static Activity open(Intent intent) {
        // The intent must name its component. The class is loaded by that name and taken by setup
        // through create, start and resume until it is visible.
        try {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Gives the screen's first requests and posted work a second to finish before its
            // controls are checked.
            Host.run(1000);
            checkControls(screen.getWindow().getDecorView());
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent next(Activity screen) {
        // Up to 30 polls of 300 ms each, about 9 s, before the walk gives up.
        for (int i = 0; i < 30; i++) {
            Host.run(300);
            Intent next = Host.nextScreen(screen);
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("no screen opened from " + screen.getClass().getSimpleName());
    }

    /** Touches the control and returns the screen that opens. */
    private static Intent touch(Activity screen, int id) {
        touch(screen, screen.findViewById(id));
        return next(screen);
    }

    private static void touch(Activity screen, View control) {
        View root = screen.getWindow().getDecorView();
        Rect box = checkControl(root, control);
        // Down and up share one point and come 80 ms apart, which a view takes as a tap. The
        // events go to the decor view so that the window's own dispatch picks the receiver.
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, box.exactCenterX(), box.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, box.exactCenterX(), box.exactCenterY(), 0));
        // Runs the click that the view posts on the up event, and whatever that click starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void checkControls(View root) {
        checkAll(root, root);
    }

    private static void checkAll(View root, View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() && view != root) {
            checkControl(root, view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkAll(root, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The control's box in the window, after checking that it has a size, lies on the screen, shows something and takes a touch. */
    private static Rect checkControl(View root, View control) {
        String name = name(control);
        assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        Rect box = new Rect(at[0], at[1], at[0] + control.getWidth(), at[1] + control.getHeight());
        // Rows inside scrolling containers may lie beyond the window, so only the other controls
        // must fit inside it.
        if (!scrolls(control)) {
            assertTrue(name + " is off the screen: " + box, new Rect(0, 0, root.getWidth(), root.getHeight()).contains(box));
        }
        assertTrue(name + " shows no word or shape", shows(control));
        // Example: a 100 by 40 control at (20, 600) has the box (20, 600, 120, 640) and is touched
        // at (70, 620). The view found there must be the control itself, not a view covering it or
        // a child of it.
        View reached = hit(root, box.exactCenterX(), box.exactCenterY());
        assertTrue(name + " is covered by " + (reached == null ? "nothing" : name(reached)), reached == control);
        return box;
    }

    private static boolean scrolls(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof RecyclerView || parent instanceof ScrollView || parent instanceof AbsListView) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A background, non-empty text, a hint, a button drawable or an image drawable each count
        // as showing something.
        if (view.getBackground() != null
                || view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)
                || view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        // Otherwise a visible descendant that shows something is enough, as with a layout that
        // holds an icon.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view a touch at (x, y) of the window goes to: the topmost clickable one there. */
    private static View hit(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Later children are drawn over earlier ones, so they are tried first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View reached = hit(group.getChildAt(i), x, y);
                if (reached != null) {
                    return reached;
                }
            }
        }
        // If the point lies over no clickable descendant, this view is returned when it is
        // clickable. Otherwise null lets the earlier siblings be tried.
        return view.isClickable() ? view : null;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }
}
