/*
 * Robolectric tests of the coin recharge and VIP screens against an ApiServer rooted in a
 * temporary directory, with its base URL published as the system property app.api.server. Before
 * each test a host is installed, AppInitEvent is posted and a logged-in user with id 100 is saved.
 * The request log size is then marked so requests() shows only that test's calls. open builds a
 * screen from a plain Intent, keeps its controller in OPEN and runs the host long enough for loads
 * to settle. After each test every opened screen is destroyed and the h5web config is cleared, so
 * the official-account switch does not leak into later tests.
 */
package com.selvania.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.AppInitEvent;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.H5WebConfig;
import com.pelvora.usermanager.model.UserInfo;
import com.selvania.pay.bevip.VipActivity;
import com.selvania.pay.recharge.QrCodeDialog;
import com.selvania.pay.recharge.RechargeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * Coin recharge (job 1) and VIP purchase (job 3). Both screens are reached only by the route "" (PayLauncher),
 * so they are opened here with a plain Intent of their class, as the route table would. Each loads
 * GET /v1/pay/index with its scene and fills the screen until Color.parseColor("") (RechargeActivity:330,
 * VipActivity:322/328) stops it; the presenter's subscriber swallows that, so no amount or package gets
 * selected and no order is ever created (an empty method list skips the methods and shows the balance).
 * The recharge screen's official-account row (shown by the switch of the main screen's config) asks
 * GET /v1/pay/official-account and shows its QR code, which can be saved.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeScreensTest {

    /**
     * Shared by all tests in the class; answers persist until a test overrides their path.
     */
    private static ApiServer server;
    /**
     * The size of the server's request log once setup has finished.
     */
    private int mark;
    /**
     * Static because open is static. It holds every screen a test opened, which can be more than
     * one.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    @BeforeClass
    public static void startApiServer() throws IOException {
        server = new ApiServer(Files.createTempDirectory("pay-api").toFile(), 0);
        // Set before any screen is opened, so every call in the class goes to this server.
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopApiServer() {
        server.stop();
    }

    @Before
    public void logIn() throws IOException {
        Host.install();
        EventBus.getDefault().post(new AppInitEvent());
        UserInfo user = new UserInfo();
        user.setUserId("100");
        user.setAuthorization("auth");
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        // The mark is taken after login, so calls made during setup are left out of requests().
        mark = server.requests().size();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : OPEN) {
            // Every screen is destroyed in the order it was opened, and the list is cleared for
            // the next test.
            screen.pause().stop().destroy();
        }
        OPEN.clear();
        // The h5web config is shared app state. Resetting it keeps a switch set by
        // openWithOfficialAccount out of later tests.
        YRBaseBizAppLike.getInstance().getAppInitDataBean().setH5web(null);
    }

    private List<String> requests() {
        List<String> all = server.requests();
        // Drops the entries logged before mark, so index 0 is this test's first call.
        return all.subList(mark, all.size());
    }

    private static <T extends android.app.Activity> T open(Class<T> screen) {
        // setup runs create, start and resume, so the screen's first load has been sent when this
        // returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
        OPEN.add(controller);
        // Three seconds of host time lets the pay data answer arrive and be drawn before the
        // caller asserts.
        Host.run(3000);
        return controller.get();
    }

    @Test
    public void rechargeLoadsItsMethodsAndAmountsThenStopsAtTheMethodColour() throws IOException {
        // There are two methods. Alipay, payment_type 2, has two amounts: 60 gold for 6, and 300
        // gold for 30 marked as recommended. WeChat, type 1, has none. The default and offer types
        // are both 2, so the offer text goes to Alipay's row while WeChat's offer stays hidden.
        server.answer("/v1/pay/index", "{\"code\":200,\"message\":\"\",\"data\":{\"balance\":\"50\","
                + "\"default_pay_type\":\"2\",\"recharge_offer_pay_type\":\"2\",\"recharge_offer_flag_text\":\"+10%\","
                + "\"pay_list\":["
                + "{\"name\":\"Alipay\",\"payment_type\":\"2\",\"pay_url\":\"/v1/pay/order\",\"payment_list\":["
                + "{\"recharge_id\":11,\"recharge_gold\":60,\"pay_amount\":\"6\"},"
                + "{\"recharge_id\":12,\"recharge_gold\":300,\"pay_amount\":\"30\",\"is_recommend\":1}]},"
                + "{\"name\":\"WeChat\",\"payment_type\":\"1\",\"pay_url\":\"/v1/pay/order\",\"payment_list\":[]}]}}");
        RechargeActivity screen = open(RechargeActivity.class);

        // The recharge screen asks with scene 1; the VIP screen below uses scene 2.
        assertTrue(requests().contains("GET /v1/pay/index?scene=1"));
        assertEquals("Alipay", ((TextView) screen.findViewById(R.id.tv_first_name)).getText().toString());
        assertEquals("+10%", ((TextView) screen.findViewById(R.id.tv_first_offer)).getText().toString());
        assertEquals("WeChat", ((TextView) screen.findViewById(R.id.tv_second_name)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_second_offer).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_second_layout).getVisibility());
        RecyclerView grid = screen.findViewById(R.id.recharge_recycle);
        // The grid shows Alipay's two amounts.
        assertEquals(2, grid.getAdapter().getItemCount());
        // stop: parseColor("") in the method click; the balance line after it is never reached
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_balance)).getText().toString());

        // so no amount is selected: submit only toasts and creates no order
        screen.findViewById(R.id.iv_submit).performClick();
        // Half a second is enough time for an order call to show up if the click had sent one.
        Host.run(500);
        assertTrue(requests().stream().noneMatch(r -> r.startsWith("POST")));
    }

    @Test
    public void rechargeWithAnEmptyMethodListStillShowsTheBalance() throws IOException {
        // An empty method list skips the method setup, so the balance line is reached.
        server.answer("/v1/pay/index", "{\"code\":200,\"message\":\"\",\"data\":{\"balance\":\"50\",\"pay_list\":[]}}");
        RechargeActivity screen = open(RechargeActivity.class);

        assertEquals("50", ((TextView) screen.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void serverErrorOnRechargeOrVipDataIsToasted() throws IOException {
        // The same error answer serves both screens opened in this test.
        server.answer("/v1/pay/index", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        open(RechargeActivity.class);
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        // The toast record is cleared so the next check proves the VIP screen toasted on its own.
        ShadowToast.reset();
        open(VipActivity.class);
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        assertTrue(requests().contains("GET /v1/pay/index?scene=2"));
    }

    @Test
    public void vipShowsTheUserAndExpiryThenStopsAtTheCardColour() throws IOException {
        // The VIP answer has a nickname, a level, an expiry text and one WeChat package priced 30.
        server.answer("/v1/pay/index", "{\"code\":200,\"message\":\"\",\"data\":{\"nickname\":\"Lily\",\"vip_level\":2,"
                + "\"expire_time_text\":\"2027-01-01\",\"default_pay_type\":\"1\",\"pay_list\":["
                + "{\"name\":\"WeChat\",\"payment_type\":\"1\",\"pay_url\":\"/v1/pay/order\",\"payment_list\":[{\"recharge_id\":3,\"price\":\"30\"}]}]}}");
        VipActivity screen = open(VipActivity.class);

        assertTrue(requests().contains("GET /v1/pay/index?scene=2"));
        assertEquals("Lily", ((TextView) screen.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("2027-01-01", ((TextView) screen.findViewById(R.id.tv_vip_info)).getText().toString());
        // stop: parseColor("") right after; the methods and packages are never shown, submit creates no order
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_first_name)).getText().toString());
        // The submit click is followed by half a second of host time, so any order POST would be
        // logged.
        screen.findViewById(R.id.tv_submit).performClick();
        Host.run(500);
        assertTrue(requests().stream().noneMatch(r -> r.startsWith("POST")));
    }

    /** The official-account switch of the main screen's config load (h5web), as the recharge screen reads it. */
    private static RechargeActivity openWithOfficialAccount(int open) {
        // The value is written onto the app's shared init data, where the recharge screen reads
        // the switch when it opens.
        YRBaseBizAppLike.getInstance().getAppInitDataBean().setH5web(
                new Gson().fromJson("{\"open_wechat_officialAccounts\":" + open + "}", H5WebConfig.class));
        return open(RechargeActivity.class);
    }

    @Test
    public void officialAccountRowShowsTheQrCodeWhichIsSavedToThePictures() throws IOException {
        server.answer("/v1/pay/official-account", "{\"code\":200,\"message\":\"\",\"data\":"
                + "{\"code_img\":\"http://127.0.0.1:1/qr.png\"}}");
        // The switch is on, so the official-account row is shown.
        RechargeActivity screen = openWithOfficialAccount(1);
        View row = screen.findViewById(R.id.ll_gzh_recharge);
        assertTrue(row.isShown());

        row.performClick();
        // Two seconds covers both the official-account call and the dialog that its answer opens.
        Host.run(2000);
        assertTrue(requests().contains("GET /v1/pay/official-account"));
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof QrCodeDialog && qr.isShowing());

        // Saving closes the dialog. The image then appears as an insert into the external images
        // store, which the shadow content resolver records.
        qr.findViewById(R.id.tv_save_pic).performClick();
        assertFalse(qr.isShowing());
        assertTrue(shadowOf(screen.getContentResolver()).getInsertStatements().stream()
                .anyMatch(insert -> insert.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
    }

    @Test
    public void officialAccountErrorIsToastedAndTheRowIsHiddenWhenTheSwitchIsOff() throws IOException {
        server.answer("/v1/pay/official-account", "{\"code\":500,\"message\":\"no account\",\"data\":null}");
        // With the switch on, a click sends the call and the error message is toasted.
        openWithOfficialAccount(1).findViewById(R.id.ll_gzh_recharge).performClick();
        Host.run(2000);
        assertEquals("no account", ShadowToast.getTextOfLatestToast());

        // A second screen, opened in the same test with the switch off, hides the row. Both
        // screens are closed after the test.
        assertFalse(openWithOfficialAccount(0).findViewById(R.id.ll_gzh_recharge).isShown());
    }
}
