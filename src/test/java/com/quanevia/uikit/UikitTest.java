/*
 * Exercises two shared uikit widgets in a bare activity: LoadingView switching among its loading,
 * fail-with-retry and empty states, and ActionSheetDialog reporting the tapped item to its
 * listener and then dismissing itself.
 */
package com.quanevia.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevia.uikit.dialog.ActionSheetDialog;
import com.quanevia.uikit.loading.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** The shared widgets that other parts show: the loading/empty/fail view and the action sheet. */
// the base layer on its own: a plain Application, not the program's MiApplication
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UikitTest {

    @Test
    public void loadingViewSwitchesBetweenLoadingFailWithRetryAndEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingView loading = new LoadingView(activity);
        activity.setContentView(loading);

        loading.showLoading();
        // The first child of LoadingView is held as the loading state's view, so the later GONE
        // check on the same reference shows that showDataFail hides it.
        View loadingState = loading.getChildAt(0);
        assertEquals(View.VISIBLE, loadingState.getVisibility());

        AtomicReference<View> retried = new AtomicReference<>();
        // retried::set records whatever view the retry listener receives, so a non-null value
        // after the click shows the listener was called.
        loading.showDataFail(retried::set);
        TextView failText = loading.findViewById(R.id.tv_data_fail);
        assertEquals(View.GONE, loadingState.getVisibility());
        assertEquals(activity.getString(R.string.uikit_network_disconnected), failText.getText().toString());
        loading.findViewById(R.id.tv_data_fail_retry).performClick();
        assertTrue(retried.get() != null);

        // After showEmpty the fail text must no longer be shown, so switching to the empty state
        // also hides the fail state.
        loading.showEmpty("nothing here");
        assertEquals("nothing here", ((TextView) loading.findViewById(R.id.tv_data_empty)).getText().toString());
        assertFalse(failText.isShown());
    }

    @Test
    public void actionSheetReportsThePickedItemAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> picked = new AtomicReference<>();
        ActionSheetDialog dialog = new ActionSheetDialog.ActionSheetBuilder(activity)
                .setItems(Arrays.asList("camera", "album"))
                .setListener((position, name) -> picked.set(position + ":" + name))
                .create();
        dialog.show();

        RecyclerView list = dialog.findViewById(R.id.rv_dialog_list);
        // Measuring at 480 wide and at most 800 tall and then laying out makes the RecyclerView
        // create its row views; without this pass getChildCount stays 0 and there is no row to
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        // Child 1 is the second item, so the listener receives position 1 and name "album", which
        // it joins into "1:album".
        list.getChildAt(1).performClick();

        assertEquals("1:album", picked.get());
        assertFalse(dialog.isShowing());
    }
}
