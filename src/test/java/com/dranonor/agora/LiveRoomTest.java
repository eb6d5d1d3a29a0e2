package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranonor.agora.business.live.livelist.LiveSlideDetailActivity;
import com.dranonor.agora.business.live.liveroom.LiveRoomActivity;
import com.dranonor.agora.business.openliveroom.OpenLiveRoomSettingActivity;
import com.dranonor.agora.dialog.InputTextDialog;
import com.dranonor.agora.dialog.liveuserinfo.LiveRoomParams;
import com.dranonor.agora.event.ChatRoomATMessageEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

import testsupport.Host;

/**
 * The anchor's live room: the open-room page's start button builds the room (POST /v1/live/build)
 * and opens LiveRoomActivity, which starts the live (POST /v1/live/start), shows the anchor and
 * the online count, takes chat, and on hang-up sends POST /v1/live/close and shows the close page.
 * The three extras share the hidden key "", so the room reads the Agora URL as room and record id.
 * The viewer's room (LiveSlideDetailActivity) joins with the record id it is given (POST /v1/live/join),
 * shows the room, loads its tasks and leaves it (POST /v1/live/remove) when it closes; its chat entry
 * sends a line to the chat room or, with a horn, POST /v1/gift/horn-use; a muted viewer is told so.
 * Given another room (onNewIntent), it leaves the first, shows the new one and leaves that one on close.
 * A manager's user lists hold each list once; a second room's banner list turns on after the first closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest extends AgoraTestBase {

    private static final String AGORA_URL = "rtmp://push.example/live/77";

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = opened(Robolectric.buildActivity(type, intent).setup()).get();
        Host.run(2000);
        return screen;
    }

    private boolean sent(String start, String... parts) {
        return requests().stream().anyMatch(r -> {
            if (!r.startsWith(start)) {
                return false;
            }
            for (String part : parts) {
                if (!r.contains(part)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** A plain text chat message of the room, as the IM SDK hands it to the room's observer. */
    private static ChatRoomMessage chat(String roomId, String nick, String content, String attach) {
        return (ChatRoomMessage) Proxy.newProxyInstance(ChatRoomMessage.class.getClassLoader(),
                new Class<?>[]{ChatRoomMessage.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSessionId": return roomId;
                        case "getFromNick": return nick;
                        case "getFromAccount": return "acc5";
                        case "getContent": return content;
                        case "getMsgType": return MsgTypeEnum.text;
                        case "getAttachStr": return attach;
                        default: return null;
                    }
                });
    }

    private void answerRoom() throws IOException {
        server.answer("/v1/live/start", "{\"code\":200,\"message\":\"\",\"data\":{\"record_id\":\"88\",\"room_id\":\"77\","
                + "\"anchor_id\":\"100\",\"nickname\":\"Mira\",\"anchor_nickname\":\"Mira\",\"online_num\":\"23\","
                + "\"draw_data\":{\"status\":0}}}");
        server.answer("/v1/live/user-info", "{\"code\":200,\"message\":\"\",\"data\":{\"is_manager\":0}}");
    }

    /** The viewer's room for record 88; the join answer comes after the room's first layout, as on a device. */
    private LiveSlideDetailActivity openViewerRoom(int muted) throws IOException {
        return openViewerRoom(muted, 0);
    }

    private LiveSlideDetailActivity openViewerRoom(int muted, int manager) throws IOException {
        server.answer("/v1/live/join", "{\"code\":200,\"message\":\"\",\"data\":{\"current\":{\"record_id\":\"88\","
                + "\"room_id\":\"77\",\"anchor_id\":\"200\",\"anchor_nickname\":\"Mira\",\"online_num\":\"23\","
                + "\"live_status\":1,\"follow_status\":0,\"is_mute\":" + muted + ",\"mute_expire_time\":\"21:30\","
                + "\"fans_data\":{\"name\":\"Mira fans\",\"user_guardian\":\"1\"},\"float_icon\":[{\"icon\":\"http://img/1.png\","
                + "\"url\":\"http://h5/1\"},{\"icon\":\"http://img/2.png\",\"url\":\"http://h5/2\"}]}}}");
        server.delay("/v1/live/join", 500);
        server.answer("/v1/live/user-info", "{\"code\":200,\"message\":\"\",\"data\":{\"is_manager\":" + manager + "}}");
        server.answer("/v1/user/info", "{\"code\":200,\"message\":\"\",\"data\":{\"balance\":500}}");
        server.answer("/v1/task/live", "{\"code\":200,\"message\":\"\",\"data\":[]}");
        // AppNavigator.openLiveRoom puts the record id under the activity's (hidden) record-id key
        return open(LiveSlideDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LiveSlideDetailActivity.class).putExtra(LiveSlideDetailActivity.KEY_RECORD_ID, "88"));
    }

    private static boolean shows(View view, String part) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(part);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the room's chat list shows the line as its last row. */
    private static boolean lastChatLineShows(Activity room, String line) {
        RecyclerView chatList = room.findViewById(R.id.rv_chat_list);
        RecyclerView.Adapter adapter = chatList.getAdapter();
        int last = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder row = adapter.createViewHolder(chatList, adapter.getItemViewType(last));
        adapter.bindViewHolder(row, last);
        return shows(row.itemView, line);
    }

    private static InputTextDialog typeInInputDialog(String line) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof InputTextDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText(line);
        return (InputTextDialog) dialog;
    }

    @Test
    public void startButtonOpensTheRoomWhichShowsTheAnchorTakesChatAndCloses() throws IOException {
        server.answer("/v1/live/init", "{\"code\":200,\"message\":\"\",\"data\":{\"title\":\"Evening talk\"}}");
        server.answer("/v1/live/build", "{\"code\":200,\"message\":\"\",\"data\":{\"room_id\":\"77\","
                + "\"record_id\":\"88\",\"agora_url\":\"" + AGORA_URL + "\"}}");
        answerRoom();
        OpenLiveRoomSettingActivity setting = open(OpenLiveRoomSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenLiveRoomSettingActivity.class));
        assertTrue(requests().toString(), sent("POST /v1/live/init"));

        setting.findViewById(R.id.im_open_liveroom).performClick();
        Host.run(2000);
        assertTrue(requests().toString(), sent("POST /v1/live/build", "title=Evening"));
        Intent roomIntent = Host.nextScreen(setting);
        assertNotNull(roomIntent);
        assertEquals(LiveRoomActivity.class.getName(), roomIntent.getComponent().getClassName());
        assertTrue(setting.isFinishing());

        LiveRoomActivity room = open(LiveRoomActivity.class, roomIntent);
        // room id and record id were put under the same key as the push URL: the URL is what the room reads
        assertTrue(requests().toString(), sent("POST /v1/live/start", "record_id=rtmp"));
        assertEquals("Mira", text(room, R.id.tv_anchor_name));
        assertEquals("23", text(room, R.id.tv_user_list_number));
        assertTrue(sent("POST /v1/live/user-info"));

        // a line without the sender's grade falls back to a hidden default grade (LiveRoomMessageAdapter:742)
        room.appendMessage(chat(AGORA_URL, "Tom", "hello Mira", "{\"user_grade\":3}"));
        assertEquals(1, ((RecyclerView) room.findViewById(R.id.rv_chat_list)).getAdapter().getItemCount());
        assertTrue(lastChatLineShows(room, "hello Mira"));

        server.answer("/v1/live/close", "{\"code\":200,\"message\":\"\",\"data\":{\"credit\":120,\"fans_num\":4,"
                + "\"online_num\":31,\"duration\":\"00:20:00\",\"user_donate\":{\"num\":\"0\",\"list\":[]}}}");
        room.findViewById(R.id.iv_hang_up).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.quanevia.uikit.R.id.btn_dialog_pos).performClick();
        Host.run(2000);
        assertTrue(requests().toString(), sent("POST /v1/live/close", "record_id=rtmp"));
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_liveroom_closingpage).getVisibility());
        assertEquals("31", text(room, R.id.tv_closing_online_num));
        assertEquals("120", text(room, R.id.tv_closing_credit));
    }

    @Test
    public void viewerRoomJoinsByTheRecordIdItIsGivenShowsTheRoomAndLeavesItOnClose() throws IOException {
        server.answer("/v1/live/banner-lists", "{\"code\":200,\"message\":\"\",\"data\":[{\"images_small\":\"http://img/b1.png\","
                + "\"url\":\"http://h5/b1\"},{\"images_small\":\"http://img/b2.png\",\"url\":\"http://h5/b2\"}]}");
        server.answer("/v1/live/sweetpass-now", "{\"code\":200,\"message\":\"\",\"data\":{\"url\":\"rtmp://pull/99\","
                + "\"live_record_id\":\"99\",\"text\":\"Sweet pass\"}}");
        LiveSlideDetailActivity room = openViewerRoom(0);

        assertTrue(requests().toString(), sent("POST /v1/live/join", "record_id=88"));
        assertTrue(requests().toString(), sent("POST /v1/task/live", "room_id=77"));
        assertEquals("Mira", text(room, R.id.tv_anchor_name));
        assertEquals("23", text(room, R.id.tv_user_list_number));
        // float icons, the room's banners and the running sweet breakthrough (played in its small window)
        assertEquals(View.VISIBLE, room.findViewById(R.id.banner_float_icons).getVisibility());
        assertTrue(requests().toString(), sent("GET /v1/live/banner-lists", "uid=200"));
        assertEquals(View.VISIBLE, room.findViewById(R.id.banner_live_room).getVisibility());
        assertTrue(requests().toString(), sent("GET /v1/live/sweetpass-now"));
        assertEquals("Sweet pass", ((TextView) ((ViewGroup) room.findViewById(R.id.fl_sweet_breakthrough))
                .findViewById(R.id.tv_desc)).getText().toString());
        closeScreens();
        Host.run(1000);
        assertTrue(requests().toString(), sent("POST /v1/live/remove", "record_id=88"));
    }

    @Test
    public void viewerRoomGivenAnotherRoomShowsItAndLeavesItOnClose() throws IOException {
        LiveSlideDetailActivity room = openViewerRoom(0);
        server.answer("/v1/live/join", "{\"code\":200,\"message\":\"\",\"data\":{\"current\":{\"record_id\":\"99\","
                + "\"room_id\":\"78\",\"anchor_id\":\"201\",\"anchor_nickname\":\"Nadia\",\"online_num\":\"5\","
                + "\"live_status\":1,\"follow_status\":0,\"is_mute\":0,\"fans_data\":{\"name\":\"Nadia fans\",\"user_guardian\":\"1\"}}}}");
        Intent next = new Intent(RuntimeEnvironment.getApplication(), LiveSlideDetailActivity.class)
                .putExtra(LiveSlideDetailActivity.KEY_RECORD_ID, "99");
        // what ActivityController.newIntent does for a singleTop room
        ReflectionHelpers.callInstanceMethod(Activity.class, room, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, next));
        Host.run(2000);

        assertTrue(requests().toString(), sent("POST /v1/live/remove", "record_id=88"));
        assertTrue(requests().toString(), sent("POST /v1/live/join", "record_id=99"));
        assertEquals("Nadia", text(room, R.id.tv_anchor_name));
        closeScreens();
        Host.run(1000);
        assertTrue(requests().toString(), sent("POST /v1/live/remove", "record_id=99"));
    }

    @Test
    public void viewerSendsAChatLineAndAHornLineAndAnAtOpensTheInputForThatUser() throws IOException {
        UserInfo user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).getUserInfo();
        user.setNickname("Ann");
        user.setUser_grade("3");
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        LiveSlideDetailActivity room = openViewerRoom(0);

        // a plain line goes to the chat room (the IM stand-in fails every send) and shows in the chat list
        room.findViewById(R.id.tv_liveroom_chat).performClick();
        InputTextDialog input = typeInInputDialog("hello all");
        input.findViewById(R.id.btn_send_msg).performClick();
        Host.run(500);
        assertTrue(lastChatLineShows(room, "hello all"));
        assertFalse(input.isShowing());

        // with a horn picked from the dialog's horn list (GET /v1/gift/get-horn-num) it is sent as a horn
        server.answer("/v1/gift/get-horn-num", "{\"code\":200,\"message\":\"\",\"data\":[{\"id\":5,\"name\":\"Horn\",\"num\":2}]}");
        room.findViewById(R.id.tv_liveroom_chat).performClick();
        input = typeInInputDialog("big news");
        input.findViewById(R.id.iv_trumpet).performClick();
        Host.run(1000);
        assertTrue(requests().toString(), sent("GET /v1/gift/get-horn-num", "anchor_id=200"));
        PopupWindow horns = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView hornList = horns.getContentView().findViewById(R.id.rv_list);
        hornList.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        hornList.layout(0, 0, 400, hornList.getMeasuredHeight());
        hornList.getChildAt(1).performClick();
        input.findViewById(R.id.btn_send_msg).performClick();
        Host.run(1000);
        assertTrue(requests().toString(), sent("POST /v1/gift/horn-use", "id=5", "msg=big%20news", "room_id=77"));

        // the user card's @ opens the input for that user (the name it puts in is cleared at once: its "@"
        // prefix is a hidden string, InputTextDialog:165, :275)
        assertFalse(input.isShowing());
        EventBus.getDefault().post(new ChatRoomATMessageEvent("300", "Tom"));
        Host.run(200);
        Dialog at = ShadowDialog.getLatestDialog();
        assertTrue(at instanceof InputTextDialog && at.isShowing());
    }

    @Test
    public void mutedViewerIsToldSoAndGetsNoInput() throws IOException {
        LiveSlideDetailActivity room = openViewerRoom(1);

        room.findViewById(R.id.tv_liveroom_chat).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("21:30"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof InputTextDialog);
    }

    @Test
    public void aManagerViewersUserListsHoldEachListOnce() throws IOException {
        server.answer("/v1/live/rank-list", "{\"code\":200,\"message\":\"\",\"data\":{\"user_rank\":{\"nickname\":\"Ann\"},"
                + "\"rank_list\":[]}}");
        for (String list : new String[]{"/v1/live/manager-list", "/v1/live/user-list", "/v1/user/black-list"}) {
            server.answer(list, "{\"code\":200,\"message\":\"\",\"data\":[]}");
        }
        LiveSlideDetailActivity room = openViewerRoom(0, 1);

        // LiveRoomParams' argument keys are all "", so owner reads as the manager flag: both hold
        room.findViewById(R.id.tv_user_list_number).performClick();
        Host.run(2000);
        LiveRoomParams lists = (LiveRoomParams) room.getSupportFragmentManager()
                .findFragmentByTag(LiveRoomParams.class.getSimpleName());
        ViewPager pager = lists.getDialog().findViewById(R.id.view_pager);
        Set<Object> pages = new HashSet<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            assertTrue("page " + i, pages.add(((FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
        }
    }

    @Test
    public void aSecondRoomsBannerListLoadsAndTurnsAfterTheFirstRoomCloses() throws IOException {
        server.answer("/v1/live/banner-lists", "{\"code\":200,\"message\":\"\",\"data\":[{\"jump_type\":9,"
                + "\"rank_lists\":[{\"no\":1,\"rank_name\":\"Top A\"},{\"no\":2,\"rank_name\":\"Top B\"}]}]}");
        LiveSlideDetailActivity first = openViewerRoom(0);
        first.findViewById(R.id.iv_show_all_banner_dialog).performClick();
        Host.run(1000);
        ActivityController<LiveSlideDetailActivity> second = Robolectric.buildActivity(LiveSlideDetailActivity.class,
                first.getIntent()).setup();
        Host.run(2000);

        second.get().findViewById(R.id.iv_show_all_banner_dialog).performClick();
        Host.run(100);
        closeScreens(); // only the first room was opened through opened()
        opened(second);
        Host.run(1000);
        Dialog banners = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, banners.findViewById(R.id.loading_init).getVisibility());
        RecyclerView list = banners.findViewById(R.id.rl_banner_list);
        assertEquals("Top B", ((TextView) list.getChildAt(0).findViewById(R.id.tv_banner_tip)).getText().toString());
        Host.run(5000);
        assertEquals("Top A", ((TextView) list.getChildAt(0).findViewById(R.id.tv_banner_tip)).getText().toString());
    }
}
