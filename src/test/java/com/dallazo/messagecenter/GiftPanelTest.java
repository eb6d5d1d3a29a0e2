/*
 * Opens the gift dialogs on a bare FragmentActivity and checks them against the API server.
 * openPanel shows SendRequestGiftDialog for partner yx7, waits for the gift-list request and its
 * answer, and returns the dialog's decor view; openRequest shows ReceiveQuestGiftInfoDialog with a
 * gift parsed from JSON. Each test clicks a send button, waits on the request log, the latest
 * toast or the latest dialog, then checks whether the dialog fragment is still added.
 */
package com.dallazo.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dallazo.messagecenter.bean.OneGiftData;
import com.dallazo.messagecenter.common.ShowBalanceOutPop;
import com.dallazo.messagecenter.common.gift.receive.ReceiveQuestGiftInfoDialog;
import com.dallazo.messagecenter.common.gift.send.SendRequestGiftDialog;
import com.evdedex.tool.DeviceUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/**
 * The gift panel as the chat's gift action opens it (SendRequestGiftDialog.getInstance(accid)):
 * the list and balance load, the selected gift is sent (a goddess asks for it instead), and the
 * server's refusals; sending back a gift the partner asked for, the low-balance popup.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelTest extends MsgTestBase {

    /**
     * One tab, "hot", with two gifts: Rose (id 11) comes first and is what a plain submit sends,
     * then Car; balance "100 coins", exp 5 of 20, grade 2.
     */
    private static final String GIFTS = ok("{\"balance_text\":\"100 coins\",\"user_current_exp\":5,"
            + "\"user_level_exp\":20,\"user_grade\":2,\"gift_lists\":[{\"name\":\"hot\",\"is_pack\":0,\"data\":["
            + "{\"gift_id\":11,\"name\":\"Rose\",\"price_text\":\"1\"},{\"gift_id\":12,\"name\":\"Car\"}]}]}");

    /**
     * Kept so tests can check isAdded and compare its dialog with the latest dialog shown.
     */
    private SendRequestGiftDialog panel;

    private View openPanel() {
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        panel = SendRequestGiftDialog.getInstance("yx7");
        panel.show(chat.getSupportFragmentManager(), SendRequestGiftDialog.class.getSimpleName());
        // The panel loads its list with scene=1; runUntil fails the test with "timed out" if that
        // request never arrives.
        runUntil(() -> requests().contains("GET /v1/gift/list2?scene=1"));
        Host.run(300);
        // The decor view of the dialog's window holds the whole panel layout, so tests look views
        // up from it.
        return panel.getDialog().getWindow().getDecorView();
    }

    @Test
    public void userSendsTheFirstGiftAndTheBalanceIsUpdated() throws Exception {
        login(false, false, 0);
        server.answer("/v1/gift/list2", GIFTS);
        server.answer("/v1/gift/reward", ok("{\"balance\":\"90 coins\",\"user_current_exp\":6,\"user_level_exp\":20,\"user_grade\":2}"));
        View root = openPanel();
        assertEquals("100 coins", text(root, R.id.tv_balance));
        assertEquals("2", text(root, R.id.tv_level));
        // 15 is user_level_exp 20 minus user_current_exp 5, the experience still missing for the
        // next grade.
        assertEquals("15", text(root, R.id.tv_update_level_info));

        // Submit sends the selected gift, Rose with id 11, to yx7 as a reward of type 1.
        root.findViewById(R.id.iv_submit).performClick();
        // the default count is a hidden string: "" goes out as num
        runUntil(() -> requests().contains("POST /v1/gift/reward gift_id=11&to_yunxin_accid=yx7&num=&type=1"));
        Host.run(300);
        // The balance text is replaced by the balance in the reward answer.
        assertEquals("90 coins", text(root, R.id.tv_balance));
    }

    @Test
    public void aGiftWithAnIconShowsTheIconOnItsTile() throws Exception {
        login(false, false, 0);
        server.answer("/v1/gift/list2", ok("{\"gift_lists\":[{\"name\":\"hot\",\"is_pack\":0,\"data\":["
                + "{\"gift_id\":11,\"name\":\"Rose\",\"icon\":\"http://127.0.0.1/new.png\",\"icon_type\":2},"
                + "{\"gift_id\":12,\"name\":\"Car\"}]}]}"));
        View root = openPanel();
        // The pager's first child is the grid page of the first tab; its children are the gift
        // tiles in list order.
        ViewGroup grid = (ViewGroup) ((ViewGroup) root.findViewById(R.id.viewPager)).getChildAt(0);
        assertEquals("Rose", text(grid.getChildAt(0), R.id.gift_name));
        View icon = grid.getChildAt(0).findViewById(R.id.tv_gift_type);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // A gift with an icon gets a visible icon 40dp wide, converted to pixels with DeviceUtils
        // as the panel does.
        assertEquals(DeviceUtils.dpToPx(root.getContext(), 40), icon.getLayoutParams().width);
        // Car has no icon, so its icon view is GONE.
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.tv_gift_type).getVisibility());
    }

    @Test
    public void goddessAsksForTheGiftAndThePanelCloses() throws Exception {
        // Logged in as a goddess, submit goes to /v1/gift/seek-reward without a type, instead of
        // sending the gift.
        login(true, false, 0);
        server.answer("/v1/gift/list2", GIFTS);
        server.answer("/v1/gift/seek-reward", "{\"code\":200,\"message\":\"asked\",\"data\":null}");
        View root = openPanel();

        root.findViewById(R.id.iv_submit).performClick();
        runUntil(() -> requests().contains("POST /v1/gift/seek-reward gift_id=11&to_yunxin_accid=yx7&num="));
        Host.run(300);
        assertEquals("asked", ShadowToast.getTextOfLatestToast());
        // After the success message is toasted, the panel is dismissed and no longer added.
        assertFalse(panel.isAdded());
    }

    @Test
    public void aShownMessageIsToastedAndLowBalanceClosesThePanelForARechargeAlert() throws Exception {
        login(false, false, 0);
        server.answer("/v1/gift/list2", GIFTS);
        // Code 1006 only toasts its message; the panel stays open.
        server.answer("/v1/gift/reward", "{\"code\":1006,\"message\":\"not today\",\"data\":null}");
        View root = openPanel();
        root.findViewById(R.id.iv_submit).performClick();
        runUntil(() -> "not today".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(panel.isAdded());

        // Code 1001, low balance, opens a separate alert; after Host.run the panel has closed
        // while the alert is still showing.
        server.answer("/v1/gift/reward", "{\"code\":1001,\"message\":\"poor\",\"data\":null}");
        root.findViewById(R.id.iv_submit).performClick();
        // The wait ends as soon as any dialog other than the panel's own becomes the latest one.
        runUntil(() -> ShadowDialog.getLatestDialog() != panel.getDialog());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        Host.run(300);
        assertFalse(panel.isAdded());
    }

    @Test
    public void listLoadFailureShowsTheFailView() throws Exception {
        login(false, false, 0);
        // A list answer with code 500 shows the loading view's fail state with the server message.
        server.answer("/v1/gift/list2", "{\"code\":500,\"message\":\"no gifts\",\"data\":null}");
        View root = openPanel();
        assertEquals("fail:no gifts", loadingState(root.findViewById(R.id.loading)));
    }

    /** The gift a partner asked for, as the request bubble opens it after /v1/gift/get-info. */
    private ReceiveQuestGiftInfoDialog openRequest() {
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // gift_num arrives as a string, "3", which the dialog shows and sends as num=3.
        OneGiftData gift = new Gson().fromJson("{\"gift_id\":21,\"gift_num\":\"3\",\"gift_name\":\"Rose\","
                + "\"gift_price\":10,\"gold_name\":\"coins\"}", OneGiftData.class);
        ReceiveQuestGiftInfoDialog dialog = ReceiveQuestGiftInfoDialog.getInstance("yx7", gift);
        dialog.show(chat.getSupportFragmentManager(), ReceiveQuestGiftInfoDialog.class.getSimpleName());
        Host.run(200);
        return dialog;
    }

    @Test
    public void requestedGiftIsShownAndSentBack() throws Exception {
        login(false, false, 0);
        // The reward answer only needs a balance; on success the request dialog is dismissed.
        server.answer("/v1/gift/reward", ok("{\"balance\":\"80\"}"));
        ReceiveQuestGiftInfoDialog dialog = openRequest();
        View root = dialog.getDialog().getWindow().getDecorView();
        assertEquals("3", text(root, R.id.tv_gift_number));
        assertEquals("Rose", text(root, R.id.tv_gift_name));

        root.findViewById(R.id.iv_send_gift).performClick();
        // partner id and gift share the hidden argument key "": the id is lost, no to_yunxin_accid
        runUntil(() -> requests().contains("POST /v1/gift/reward gift_id=21&num=3&type=1"));
        Host.run(300);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void lowBalanceOnARequestedGiftShowsTheBalancePopup() throws Exception {
        login(false, false, 0);
        // Code 1001 here opens ShowBalanceOutPop with the server message; confirming closes only
        // that popup, and the request dialog stays added.
        server.answer("/v1/gift/reward", "{\"code\":1001,\"message\":\"top up first\",\"data\":null}");
        ReceiveQuestGiftInfoDialog dialog = openRequest();
        dialog.getDialog().findViewById(R.id.iv_send_gift).performClick();
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof ShowBalanceOutPop);

        Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals("top up first", text(pop.getWindow().getDecorView(), R.id.tip_text));
        pop.findViewById(R.id.button_confirm).performClick();
        assertFalse(pop.isShowing());
        assertTrue(dialog.isAdded());
    }
}
