/*
 * Checks YRBaseActivity through a minimal subclass, ScreenActivity, whose hooks and presenter
 * write into StringBuilders so the order of calls can be compared as plain text. The first test
 * runs a screen from setup to destroy and reads both the presenter's record and ActivityManage's
 * list. The second test sets and clears the window's FLAG_SECURE bit and then closes the page.
 */
package com.mivatia.base.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.mivatia.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The base activity of every screen: the presenter's life cycle, the loading dialog, toasts, the
 * live-activity list and the screenshot ban.
 */
// the base layer on its own: a plain Application, not the program's MiApplication
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YRBaseActivityTest {

    /**
     * Records each life-cycle callback as a word; onDestroy adds no trailing space, so a full run
     * reads "created destroyView destroy".
     */
    public static class CountingPresenter implements YRBaseContract.BasePresenter {
        final StringBuilder calls = new StringBuilder();
        @Override public void onViewCreated() { calls.append("created "); }
        @Override public void onDestroyView() { calls.append("destroyView "); }
        @Override public void onDestroy() { calls.append("destroy"); }
    }

    public static class ScreenActivity extends YRBaseActivity<CountingPresenter> {
        final StringBuilder order = new StringBuilder();

        @Override
        protected CountingPresenter initPresenter() {
            order.append("presenter ");
            return new CountingPresenter();
        }

        @Override
        protected int getLayoutId() {
            // Returns 0 for no layout resource; the tests build the screen without a layout of its
            // own.
            return 0;
        }

        @Override
        protected void initEventAndData(Bundle savedInstanceState) {
            order.append("init ");
            // Records whether mPresenter was already assigned when init ran.
            order.append(mPresenter != null ? "withPresenter" : "noPresenter");
        }
    }

    @Test
    public void screenShowsAndHidesLoadingAndToastsAndLeavesTheListWhenDestroyed() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();
        assertEquals("presenter init withPresenter", activity.order.toString());
        assertEquals("created ", activity.mPresenter.calls.toString());
        // A newly built screen is expected to be the last entry in ActivityManage.
        assertSame(activity, ActivityManage.getLastActivity());

        activity.showLoadingView("loading now");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("loading now", ((TextView) loading.findViewById(R.id.tv_loadingMsg)).getText().toString());
        activity.hideLoadingView();
        assertFalse(loading.isShowing());

        activity.toastMessage("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        // Kept before destroy because the test reads it after the activity is gone.
        CountingPresenter presenter = activity.mPresenter;
        controller.pause().stop().destroy();
        // destroyView and then destroy follow created, in that order.
        assertEquals("created destroyView destroy", presenter.calls.toString());
        assertFalse(ActivityManage.getAllActivity().contains(activity));
        // This screen was the only one, so once it is destroyed the list has no last entry.
        assertNull(ActivityManage.getLastActivity());
    }

    @Test
    public void screenshotBanSetsAndClearsTheSecureFlag() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        activity.isBanScreenShots(true);
        // FLAG_SECURE is a single bit in the window flags, and the mask isolates it from the
        // others.
        assertTrue((activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0);
        activity.isBanScreenShots(false);
        assertEquals(0, activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE);
        // closeCurrPage finishes the activity.
        activity.closeCurrPage();
        assertTrue(activity.isFinishing());
    }
}
