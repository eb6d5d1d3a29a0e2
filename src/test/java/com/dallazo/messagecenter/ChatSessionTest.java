/*
 * Checks how a 1:1 chat is opened and set up, and what the app does inside it, against the API
 * server from MsgTestBase. Each test logs a user in, answers the endpoints it needs, calls the app
 * code, then reads views, dialogs, toasts and the request log. The chat screen's own steps are
 * done by hand: refusedSend gives an action an activity and sets the static
 * MessageFragment.sessionId, and bubble binds a view holder by reflection as the message list
 * would. openChatScreen keeps its controller in screen, and closeChatScreen uses it to tear the
 * activity down and reset the session id after every test.
 */
package com.dallazo.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dallazo.messagecenter.im.IMMessageHelper;
import com.dallazo.messagecenter.msgreceive.view.notification.NotificationManager;
import com.dallazo.messagecenter.session.SessionHelper;
import com.dallazo.messagecenter.session.action.AVChatAction;
import com.dallazo.messagecenter.session.action.ImageAction;
import com.dallazo.messagecenter.session.action.InfoSendFailAction;
import com.dallazo.messagecenter.session.action.NewCallAVChatAction;
import com.dallazo.messagecenter.session.action.ReceiveGiftAction;
import com.dallazo.messagecenter.session.action.VideoAction;
import com.dallazo.messagecenter.session.attachment.CustomAttachParser;
import com.dallazo.messagecenter.session.viewholder.MsgViewHolderAuthen;
import com.dallazo.messagecenter.session.viewholder.MsgViewHolderBoySendGift;
import com.dallazo.messagecenter.session.widget.MiZuVipDialogPop;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import testsupport.Host;

/**
 * Opening a 1:1 chat (SessionHelper.startP2PSession) and what the chat is set up with, the
 * MiZu-VIP paywall after a refused send, the gift-sent and verification bubbles, a new
 * message handed to the app's message observer. The chat screen itself is NIM UIKit's (a stand-in
 * without screens): the tests do its part, giving the action its activity and binding a bubble.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest extends MsgTestBase {

    /**
     * Controller of the activity opened by openChatScreen; it stays null in tests that open none,
     * and closeChatScreen then skips the teardown.
     */
    private ActivityController<FragmentActivity> screen;

    private FragmentActivity openChatScreen() {
        // setup() runs create, start and resume, so the activity is resumed before a test uses it
        // as a context or as the host of a dialog.
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        return screen.get();
    }

    @After
    public void closeChatScreen() {
        // sessionId is static, so the yx7 set by refusedSend would otherwise carry into the next
        // test run in the same process.
        MessageFragment.sessionId = null;
        if (screen != null) {
            // Runs the lifecycle back down so the activity is destroyed rather than left resumed
            // for the next test.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void chatOpensWithItsPanelAndSayHelloPhrasesButNeverWithYourself() throws Exception {
        // withIMAccount gives this user the IM account yx42, which the second startP2PSession call
        // below opens.
        withIMAccount(login(false, false, 0));
        server.answer("/v1/home/fast-say-hello", ok("{\"goddess\":[\"Hi there\"],\"user\":[\"Hello!\",\"Nice to meet you\"]}"));
        Context app = RuntimeEnvironment.getApplication();

        SessionHelper.startP2PSession(app, "yx9");
        assertEquals("yx9", NimUIKit.getLastP2PSession());
        // yx42 is the logged-in user's own IM account: the last P2P session stays yx9, so no chat
        // is started with yourself.
        SessionHelper.startP2PSession(app, "yx42");
        assertEquals("yx9", NimUIKit.getLastP2PSession());

        SessionCustomization chat = NimUIKit.getCommonP2PSessionCustomization();
        List<Class<?>> panel = new ArrayList<>();
        // Only the class of each action is compared, so the order of the panel is checked and not
        // the action instances.
        for (BaseAction action : chat.actions) {
            panel.add(action.getClass());
        }
        // AVChatAction is expected twice in a row, matching the panel as the app builds it.
        assertEquals(Arrays.asList(ImageAction.class, VideoAction.class, ReceiveGiftAction.class, AVChatAction.class,
                AVChatAction.class, InfoSendFailAction.class, NewCallAVChatAction.class), panel);
        assertTrue(chat.withSticker);

        // SayHellow requests the phrases; runUntil waits for the GET, then Host.run gives the
        // answer time to be stored before it is read.
        chat.SayHellow();
        runUntil(() -> requests().contains("GET /v1/home/fast-say-hello"));
        Host.run(300);
        // A non-goddess gets the "user" list; after login(true, ...) saves a goddess, the same
        // customization returns the "goddess" list.
        assertEquals(Arrays.asList("Hello!", "Nice to meet you"), chat.getQuickSayHellow(app));
        login(true, false, 0);
        assertEquals(Collections.singletonList("Hi there"), chat.getQuickSayHellow(app));
    }

    /** The send-fail action on the chat's panel, as the chat screen holds it after a refused send to yx7. */
    private InfoSendFailAction refusedSend(final FragmentActivity chat) {
        // The static session id is what the chat screen would hold for partner yx7;
        // closeChatScreen clears it again.
        MessageFragment.sessionId = "yx7";
        // The anonymous subclass overrides getActivity, so onClick has an activity to show its
        // dialog or toast on without a real chat screen.
        return new InfoSendFailAction() {
            @Override
            public FragmentActivity getActivity() {
                return chat;
            }
        };
    }

    @Test
    public void refusedSendOfType2OffersMiZuVipAndOfType3IsOnlyToasted() {
        login(false, false, 0);
        FragmentActivity chat = openChatScreen();

        // Refusal type 2 opens the MiZuVipDialogPop, which ShadowDialog reports as the latest
        // dialog shown, carrying the server's text.
        refusedSend(chat).onClick(2, "Only MiZu members can send more");
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop instanceof MiZuVipDialogPop && pop.isShowing());
        View root = pop.getWindow().getDecorView();
        assertEquals("Only MiZu members can send more", text(root, R.id.tx_content));
        // the words around the clan unit are hidden strings ("")
        assertEquals(chat.getString(com.mivatia.base.R.string.basebiz_app_clan), text(root, R.id.tv_open_mizuvip));
        // The popup's ok button is hidden, and the close button dismisses it.
        assertEquals(View.GONE, root.findViewById(R.id.iv_ok).getVisibility());
        root.findViewById(R.id.iv_close).performClick();
        assertFalse(pop.isShowing());

        // Refusal type 3 only toasts: the latest dialog is still the earlier popup, so no new
        // dialog was shown.
        refusedSend(chat).onClick(3, "Too fast");
        assertEquals("Too fast", ShadowToast.getTextOfLatestToast());
        assertEquals(pop, ShadowDialog.getLatestDialog());
    }

    /**
     * An incoming custom message from yx7 whose attachment comes from the app's
     * CustomAttachParser; the JSON type selects the attachment (3 for the gift bubble, 4 for the
     * verification bubble below).
     */
    private static IMMessage received(String attachmentJson) {
        return im(IMMessage.class, "getSessionId", "yx7", "getFromAccount", "yx7", "getDirect", MsgDirectionEnum.In,
                "getMsgType", MsgTypeEnum.custom, "getAttachment", new CustomAttachParser().parse(attachmentJson));
    }

    /** Binds a bubble as the chat list does: the item view, its context and message, then the content. */
    private static View bubble(MsgViewHolderBase holder, Context context, IMMessage message) throws Exception {
        FrameLayout view = new FrameLayout(context);
        // The content layout the holder names is inflated into a FrameLayout that plays the item
        // view, attached (true) so later lookups in the holder find its views.
        LayoutInflater.from(context).inflate((Integer) call(holder, "getContentResId"), view, true);
        set(holder, "view", view);
        set(holder, "context", context);
        set(holder, "message", message);
        // Called in the list's order: the content is inflated before it is bound.
        call(holder, "inflateContentView");
        call(holder, "bindContentView");
        return view;
    }

    /**
     * Looks the field up on MsgViewHolderBase itself, because view, context and message are
     * declared there and not on the concrete holder; setAccessible lets the test write it whatever
     * its access.
     */
    private static void set(MsgViewHolderBase holder, String name, Object value) throws Exception {
        Field field = MsgViewHolderBase.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(holder, value);
    }

    private static Object call(Object target, String name) throws Exception {
        // getDeclaredMethod on the runtime class finds only no-argument methods declared on that
        // exact class; an inherited method that is not overridden there would throw
        // NoSuchMethodException.
        Method method = target.getClass().getDeclaredMethod(name);
        method.setAccessible(true);
        return method.invoke(target);
    }

    @Test
    public void giftSentAndVerificationBubblesShowWhatTheirMessagesCarry() throws Exception {
        login(false, false, 0);
        FragmentActivity chat = openChatScreen();

        // A gift message carrying lucky_get "+50" shows the luck-income row with that text.
        View gift = bubble(new MsgViewHolderBoySendGift(new MsgAdapter()), chat,
                received("{\"type\":3,\"data\":{\"gift_name\":\"Rose\",\"gift_num\":3,\"lucky_get\":\"+50\"}}"));
        // the words around name and count are hidden strings ("")
        assertEquals("Rose3", text(gift, R.id.tip_text2));
        assertEquals(View.VISIBLE, gift.findViewById(R.id.tv_luck_gift_income).getVisibility());
        assertEquals("+50", text(gift, R.id.tv_luck_gift_income));
        // The same holder with no lucky_get in the data hides the income row (GONE).
        View plain = bubble(new MsgViewHolderBoySendGift(new MsgAdapter()), chat,
                received("{\"type\":3,\"data\":{\"gift_name\":\"Car\",\"gift_num\":1}}"));
        assertEquals(View.GONE, plain.findViewById(R.id.tv_luck_gift_income).getVisibility());

        // For type 4 the nested data carries its own type 1; the bubble shows the msg text in
        // tip_text.
        View notice = bubble(new MsgViewHolderAuthen(new MsgAdapter()), chat,
                received("{\"type\":4,\"data\":{\"msg\":\"Please verify your phone\",\"type\":1}}"));
        assertEquals("Please verify your phone", text(notice, R.id.tip_text));
    }

    @Test
    public void newMessageFromSomeoneTheIMCannotLookUpBlocksNoLaterBanner() throws Exception {
        login(false, false, 0);
        trackPages();
        openChatScreen();
        // An incoming unread text message stamped with the current time, as the SDK would deliver
        // it to the observer.
        IMMessage hi = im(IMMessage.class, "getSessionId", "yx7", "getDirect", MsgDirectionEnum.In,
                "getStatus", MsgStatusEnum.unread, "getMsgType", MsgTypeEnum.text, "getContent", "hi",
                "getTime", System.currentTimeMillis());

        // Handing the one-message list to the receive observer raises the notification flag at
        // once, before any look-up has run.
        IMMessageHelper.getInstance(RuntimeEnvironment.getApplication()).getMessageReceiveObserver()
                .onEvent(Collections.singletonList(hi));
        assertTrue(NotificationManager.getCurrentIsShowNotification());
        Host.run(200);
        // the IM stand-in knows no profile: the look-up fails and no banner comes
        assertFalse(NotificationManager.getCurrentIsShowNotification());
    }
}
