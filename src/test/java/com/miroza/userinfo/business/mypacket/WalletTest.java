/*
 * Tests the wallet screen and its charge-history list against a class-wide ApiServer. The shared
 * WALLET answer's balance, live and chat amounts are checked on screen. setUp logs in a regular
 * user and marks the request log. goddessAlsoSeesLiveAndMakeFriendIncome saves a goddess user
 * again before opening, which shows the income block. Each test registers its answer before
 * building the activity, since loading starts during setup, then runs pending work with Host.run.
 * The history tests feed a first page of ten rows followed by an empty page, to see paging stop,
 * and an empty first page, to see the empty view.
 */
package com.miroza.userinfo.business.mypacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.bean.AppInitEvent;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.mypacket.child.mibi.MiBiRechargeDetailActivity;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * Wallet (MyPacketActivity, opened by NavigationHelper2.openMyPacketPage from the Mine tab):
 * GET /v1/wallet/main; charge history (MiBiRechargeDetailActivity): paged GET /v1/wallet/recharge-log.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * A code 200 envelope: balance.gold fills the coin count, and credit_live.gold and
     * credit_chat.gold fill the two goddess-only income rows.
     */
    private static final String WALLET = "{\"code\":200,\"message\":\"\",\"data\":{\"balance\":{\"gold\":\"120\"},"
            + "\"credit_live\":{\"gold\":\"30\"},\"credit_chat\":{\"gold\":\"40\"}}}";
    private static ApiServer server;
    /**
     * Request-log size after setUp; requests() slices from here.
     */
    private int mark;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(Files.createTempDirectory("wallet-api").toFile(), 0);
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        Host.install();
        EventBus.getDefault().post(new AppInitEvent());
        // Logs in a regular user by default, so the MiLi block stays hidden unless a test logs in
        // again.
        login(false);
        mark = server.requests().size();
    }

    /**
     * Overwrites the saved user; when called after setUp's login, this later save decides what the
     * screen sees.
     */
    private static void login(boolean goddess) {
        UserInfo user = new UserInfo();
        user.setUserId("7");
        user.setAuthorization("auth");
        user.setGoddess(goddess);
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
    }

    private List<String> requests() {
        List<String> all = server.requests();
        // Call again after each action to see newer requests; get(0) is the first request made
        // since setUp.
        return all.subList(mark, all.size());
    }

    private static MyPacketActivity openWallet() {
        MyPacketActivity wallet = Robolectric.buildActivity(MyPacketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPacketActivity.class)).setup().get();
        // Lets the wallet request finish and its answer be drawn before the caller asserts.
        Host.run(1500);
        return wallet;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCoinBalanceAndOpensTheChargeHistory() throws Exception {
        server.answer("/v1/wallet/main", WALLET);
        MyPacketActivity wallet = openWallet();

        assertTrue(requests().toString(), requests().get(0).startsWith("GET /v1/wallet/main"));
        // loading_init goes GONE once the wallet data has been shown.
        assertEquals(View.GONE, wallet.findViewById(R.id.loading_init).getVisibility());
        assertEquals("120", text(wallet, R.id.tv_mibi_number));
        // income (MiLi) is for goddesses only
        assertEquals(View.GONE, wallet.findViewById(R.id.rl_mili).getVisibility());

        // The click is checked by the intent it starts, without opening the history screen.
        wallet.findViewById(R.id.tx_charge_history).performClick();
        assertEquals(MiBiRechargeDetailActivity.class.getName(), Host.nextScreen(wallet).getComponent().getClassName());
    }

    @Test
    public void goddessAlsoSeesLiveAndMakeFriendIncome() throws Exception {
        // A second login with goddess set to true replaces setUp's user before the wallet is
        // built.
        login(true);
        server.answer("/v1/wallet/main", WALLET);
        MyPacketActivity wallet = openWallet();

        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rl_mili).getVisibility());
        // From WALLET, credit_live.gold 30 and credit_chat.gold 40 land in these two rows.
        assertEquals("30", text(wallet, R.id.tv_live_mili_number));
        assertEquals("40", text(wallet, R.id.tv_make_friend_mili_number));
    }

    @Test
    public void failedWalletShowsFailViewAndRetryReloads() throws Exception {
        // Code 500 with message busy: the message becomes the fail view's text.
        server.answer("/v1/wallet/main", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        MyPacketActivity wallet = openWallet();
        assertEquals("busy", text(wallet, R.id.tv_data_fail));

        // Replaced before the retry, so the reload succeeds and shows 120.
        server.answer("/v1/wallet/main", WALLET);
        wallet.findViewById(R.id.tv_data_fail_retry).performClick();
        Host.run(1500);
        assertEquals("120", text(wallet, R.id.tv_mibi_number));
        // After a successful retry the loading overlay is hidden again.
        assertEquals(View.GONE, wallet.findViewById(R.id.loading_init).getVisibility());
    }

    /**
     * Builds one record for amount N with content "charge N" and a fixed time; amount 1 gives
     * account text "1" and title "charge 1".
     */
    private static String row(int amount) {
        return "{\"amount\":\"" + amount + "\",\"content\":\"charge " + amount + "\",\"time\":\"2026-12-01\"}";
    }

    @Test
    public void chargeHistoryListsRecordsAndPagesUntilAnEmptyPage() throws Exception {
        StringBuilder page1 = new StringBuilder();
        // Joins ten records with amounts 1 to 10; the leading comma is skipped only for i == 1.
        for (int i = 1; i <= 10; i++) page1.append(i > 1 ? "," : "").append(row(i));
        server.answer("/v1/wallet/recharge-log", "{\"code\":200,\"message\":\"\",\"data\":{\"list\":[" + page1 + "]}}");
        MiBiRechargeDetailActivity history = Robolectric.buildActivity(MiBiRechargeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiBiRechargeDetailActivity.class)).setup().get();
        Host.run(1500);

        assertTrue(requests().toString(), requests().get(0).startsWith("GET /v1/wallet/recharge-log?page=1"));
        RecyclerView list = history.findViewById(R.id.rv_video_list);
        assertEquals(View.GONE, history.findViewById(R.id.loading_init).getVisibility());
        // getChildAt(0) is the first row laid out, which holds the record with amount 1.
        View first = list.getChildAt(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.account)).getText().toString());
        assertEquals("charge 1", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        // scrolling to the end asks for page 2; an empty page ends paging
        server.answer("/v1/wallet/recharge-log", "{\"code\":200,\"message\":\"\",\"data\":{\"list\":[]}}");
        // Scrolling to the last of the ten rows makes the list ask for page 2.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.run(1500);
        assertTrue(requests().toString(), requests().stream().anyMatch(r -> r.startsWith("GET /v1/wallet/recharge-log?page=2")));
        // The empty page 2 ends paging, so no page=3 request follows.
        assertTrue(requests().stream().noneMatch(r -> r.contains("page=3")));
    }

    @Test
    public void emptyChargeHistoryShowsTheEmptyView() throws Exception {
        // An empty first page, answered before the activity is built.
        server.answer("/v1/wallet/recharge-log", "{\"code\":200,\"message\":\"\",\"data\":{\"list\":[]}}");
        MiBiRechargeDetailActivity history = Robolectric.buildActivity(MiBiRechargeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiBiRechargeDetailActivity.class)).setup().get();
        Host.run(1500);

        // With an empty first page, loading_init stays VISIBLE and tv_data_empty is shown.
        assertEquals(View.VISIBLE, history.findViewById(R.id.loading_init).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_data_empty).getVisibility());
    }
}
