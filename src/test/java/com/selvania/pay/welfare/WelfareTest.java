/*
 * Robolectric tests of the welfare centre against its own ApiServer, plus one test of the
 * claimed-gifts dialog. open sets up the state the centre builds its tabs from, then opens the
 * centre with a plain Intent and runs the host for three seconds. That state is a logged-in user
 * with id 100 and a chosen recharge state, and the init flags. The tests show that each enabled
 * flag adds a tab and that a user who has not recharged gets the first-recharge tab. With no tab
 * at all the centre toasts and finishes without calling the server.
 */
package com.selvania.pay.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.pay.welfare.sign.ShowGetGiftsActivity;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.AppInitEvent;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.AppInitDataBean;
import com.pelvora.usermanager.model.UserInfo;
import com.selvania.pay.R;
import com.selvania.pay.bean.SignGiftInfo;
import com.selvania.pay.firstrecharge.FirstRechargeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * Welfare centre (job 7) and its first-recharge tab (job 5). The centre is reached only by the route "",
 * so it is opened with a plain Intent. Its tabs follow the server's init flags and the user's recharge
 * state; the first-recharge tab loads GET /v1/pay/index?scene=4 and, with one pay type, buy creates the
 * order at the pay type's pay_url (scene 4). The order answer stops at ident.equals(""): nothing opens.
 * The claimed-gifts dialog keeps the gifts it was given when it is recreated (a rotation).
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    /**
     * One server for the whole class; each test counts only the calls logged after it began.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startApiServer() throws IOException {
        server = new ApiServer(Files.createTempDirectory("welfare-api").toFile(), 0);
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopApiServer() {
        server.stop();
    }

    private static WelfareActivity open(boolean recharged) {
        return open(recharged, new AppInitDataBean()); // every tab flag off
    }

    private static WelfareActivity open(boolean recharged, AppInitDataBean flags) {
        // The host, the user and the init flags are all set before the activity is built, because
        // the centre decides its tabs while it is created.
        Host.install();
        EventBus.getDefault().post(new AppInitEvent());
        UserInfo user = new UserInfo();
        user.setUserId("100");
        user.setAuthorization("auth");
        // false adds the first-recharge tab; true leaves it out.
        user.setIsRecharge(recharged);
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        YRBaseBizAppLike.getInstance().setAppInitDataBean(flags);
        WelfareActivity screen = Robolectric.buildActivity(WelfareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelfareActivity.class)).setup().get();
        Host.run(3000);
        return screen;
    }

    @Test
    public void withNoTabEnabledForARechargedUserThePageToastsAndCloses() throws IOException {
        // The log size before opening, so the check below can prove the centre sent nothing.
        int before = server.requests().size();
        WelfareActivity screen = open(true);
        // Exactly one toast; Robolectric clears the toast record between tests.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(screen.isFinishing());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void rechargeTaskAndLevelTabsFollowTheInitFlagsAndLoadTheirData() throws IOException {
        // The empty data answers let both tabs finish loading.
        server.answer("/v1/task/recharge-info", "{\"code\":200,\"message\":\"\",\"data\":{}}");
        server.answer("/v1/user-level/info", "{\"code\":200,\"message\":\"\",\"data\":{}}");
        AppInitDataBean flags = new AppInitDataBean();
        // Two flags on for a recharged user give exactly two pages.
        flags.setOpen_recharge(1);
        flags.setOpen_level(1);
        int before = server.requests().size();
        WelfareActivity screen = open(true, flags);

        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        List<String> sent = server.requests().subList(before, server.requests().size());
        // The sent list is the failure message, so a failed run shows the calls that were made.
        assertTrue(sent.toString(), sent.contains("GET /v1/task/recharge-info") && sent.contains("GET /v1/user-level/info"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void firstRechargeTabShowsThePackAndBuyCreatesTheOrder() throws IOException {
        // One pack with recharge_id 21 and price 6 holds a single gift, a rose x1. There is one
        // pay type, Alipay, type 2, with pay_url /v1/pay/order.
        server.answer("/v1/pay/index", "{\"code\":200,\"message\":\"\",\"data\":{"
                + "\"payment_list\":[{\"recharge_id\":21,\"remark\":\"first pack\",\"price\":\"6\",\"bag\":[{\"title\":\"rose\",\"num\":\"x1\"}]}],"
                + "\"pay_list\":[{\"name\":\"Alipay\",\"payment_type\":\"2\",\"pay_url\":\"/v1/pay/order\"}]}}");
        server.answer("/v1/pay/order", "{\"code\":200,\"message\":\"\",\"data\":{\"mode\":1,\"ident\":\"alipay\","
                + "\"info\":{\"pay_info\":\"order=1\"}}}");
        int before = server.requests().size();
        // A user who has not recharged, with every flag off, gets only the first-recharge tab,
        // hence one page.
        WelfareActivity screen = open(false);

        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(server.requests().subList(before, server.requests().size()).contains("GET /v1/pay/index?scene=4"));
        // The tab is found by type among the activity's fragments, since the pager does not expose
        // it.
        android.view.View tab = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FirstRechargeFragment).findFirst().get().getView();
        // the pack's first page lists its gifts
        assertEquals("rose", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("x1", ((TextView) tab.findViewById(R.id.tv_num)).getText().toString());

        // Buy uses the sole pay type, so no method choice is needed before the order call.
        tab.findViewById(R.id.iv_request).performClick();
        Host.run(3000);
        List<String> after = server.requests().subList(before, server.requests().size());
        // If no order POST was logged, the fallback contains none of the fields and the assertion
        // fails.
        String order = after.stream().filter(r -> r.startsWith("POST /v1/pay/order")).findFirst().orElse("");
        // scene 4 comes from the first-recharge tab, product_id 21 from the pack's recharge_id,
        // uid 100 from the saved user and payment_type 2 from the only pay type.
        assertTrue(order, order.contains("scene=4") && order.contains("product_id=21")
                && order.contains("uid=100") && order.contains("payment_type=2"));
        // the order's ident matches none of the erased kinds: no payment screen opens, the page stays
        assertFalse(screen.isFinishing());
    }

    @Test
    public void claimedGiftsDialogKeepsItsGiftsAfterARotation() {
        ArrayList<SignGiftInfo> gifts = new ArrayList<>(Arrays.asList(
                new SignGiftInfo("icon1", "Rose", 1), new SignGiftInfo("icon2", "Coins", 20)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowGetGiftsActivity.class)
                .putExtra(ShowGetGiftsActivity.KEY_GIFTS, gifts);
        // The gifts go in as an Intent extra under KEY_GIFTS.
        ActivityController<ShowGetGiftsActivity> dialog = Robolectric.buildActivity(ShowGetGiftsActivity.class, intent).setup();

        // recreate simulates a configuration change such as a rotation. The list must still hold
        // both gifts afterwards.
        dialog.recreate();
        RecyclerView list = dialog.get().findViewById(R.id.rv_get_gift);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
