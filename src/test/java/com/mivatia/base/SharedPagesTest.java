/*
 * Checks shared base-module UI on a bare AppCompatActivity: a WebFragment added into the content
 * view, two pop-up dialogs, and the clan-benefits dialog from DialogUtils. setUp posts the init
 * event and builds a new screen for each test, and tearDown takes that screen through pause, stop
 * and destroy. One API server serves the whole class, found through the app.api.server property.
 */
package com.mivatia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mivatia.base.bean.AppInitEvent;
import com.mivatia.base.bean.YRCommonFestivalBean;
import com.mivatia.base.pop.PaySuccessPop;
import com.mivatia.base.pop.YRCommonFestivalDialog;
import com.mivatia.base.util.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

import apiserver.ApiServer;
import testsupport.Host;

/** The web page (WebFragment) and the shared dialogs other modules show, each on a plain screen. */
@RunWith(RobolectricTestRunner.class)
public class SharedPagesTest {

    private static ApiServer server;
    /**
     * Kept so tearDown can drive the screen through the end of its life; screen is the activity it
     * holds.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity screen;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(Files.createTempDirectory("shared-api").toFile(), 0);
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        EventBus.getDefault().post(new AppInitEvent());
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        // Ends the activity's life so the next test starts on a newly built screen.
        controller.pause().stop().destroy();
    }

    @Test
    public void webPageLoadsItsLinkAndKeepsFollowedLinksInside() {
        // commitNow adds the fragment at once, so its WebView can be found on the very next line.
        screen.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WebFragment.getFragment("https://h5.example/page")).commitNow();
        WebView web = screen.findViewById(R.id.webView);

        assertEquals("https://h5.example/page", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // A false result from shouldOverrideUrlLoading means the WebView loads the followed link
        // itself, and the next assertion checks that no activity was started for it.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.example/next"));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void paySuccessShowsItsTitleAndCloses() {
        // The second constructor argument is the title text shown in tv_title.
        PaySuccessPop pop = new PaySuccessPop(screen, "Paid 30");
        pop.show();
        assertEquals("Paid 30", ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());

        // The cancel icon closes the pop.
        pop.findViewById(R.id.iv_cancel).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void festivalDialogShowsBothSidesNamesAtTheBeansScale() {
        // the live room's festival message, parsed and shown as LiveRoomLivingView.showFestivalDialog does
        YRCommonFestivalBean bean = new Gson().fromJson("{\"scale\":1.4,\"desc\":\"<b>Lantern night</b>\","
                + "\"backgroundImg\":\"file:///nowhere/bg.png\",\"leftUser\":{\"nickname\":\"Mira\",\"uid\":\"100\"},"
                + "\"rightUser\":{\"nickname\":\"Tom\",\"uid\":\"5\"}}", YRCommonFestivalBean.class);
        // The bean supplies the scale, the description and both users' nicknames.
        YRCommonFestivalDialog dialog = new YRCommonFestivalDialog.Builder(screen).setFestivalBean(bean).create();
        dialog.show();
        Host.run(1000); // the background fails to load; the names come after it

        assertEquals("Mira", ((TextView) dialog.findViewById(R.id.tv_anchor_name)).getText().toString());
        assertEquals("Tom", ((TextView) dialog.findViewById(R.id.tv_user_name)).getText().toString());
        // The desc holds HTML bold tags, and the shown text has the tags removed.
        assertEquals("Lantern night", ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
        View total = dialog.findViewById(R.id.rl_total);
        // The box is 280/375 of the screen width, and its height is that width divided by the
        // scale; a 320 px wide screen gives 238 px wide (integer division) and 170 px high.
        int width = screen.getResources().getDisplayMetrics().widthPixels * 280 / 375;
        assertEquals(width, total.getLayoutParams().width);
        assertEquals((int) (width / 1.4), total.getLayoutParams().height);

        // Clicking the user row closes the dialog.
        dialog.findViewById(R.id.ll_user).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clanBenefitsDialogShowsTheDiscountAndClosesOnJoin() {
        DialogUtils.showMiZuPowerDialog(screen);
        // The dialog is read back from Robolectric's record of the last dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.basebiz_clan_have_discount),
                ((TextView) dialog.findViewById(R.id.im_mizu_dialog_content)).getText().toString());

        dialog.findViewById(R.id.im_mizu_dialog_button).performClick(); // then routes to a hidden-string url
        // A short run of the host lets the click's work finish before the dialog's state is read.
        Host.run(200);
        assertFalse(dialog.isShowing());
    }
}
