package com.dranonor.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.business.live.livelist.LiveSlideDetailActivity;
import com.dranonor.agora.business.live.liveroom.LiveRoomActivity;
import com.dranonor.agora.business.openliveroom.OpenLiveRoomSettingActivity;
import com.mivatia.base.bean.AppInitEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;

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

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * The anchor's live room: the open-room page's start button builds the room (POST /v1/live/build)
 * and opens LiveRoomActivity, which starts the live (POST /v1/live/start), shows the anchor and
 * the online count, takes chat, and on hang-up sends POST /v1/live/close and shows the close page.
 * The three extras share the hidden key "", so the room reads the Agora URL as room and record id.
 * The viewer's room (LiveSlideDetailActivity) joins with the record id it is given (POST /v1/live/join),
 * loads the room's tasks and leaves the room (POST /v1/live/remove) when it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    private static final String AGORA_URL = "rtmp://push.example/live/77";
    private static ApiServer server;
    private int mark;
    private final List<ActivityController<?>> open = new ArrayList<>();

    @BeforeClass
    public static void startApiServer() throws IOException {
        server = new ApiServer(Files.createTempDirectory("room-api").toFile(), 0);
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopApiServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        Host.install();
        EventBus.getDefault().post(new AppInitEvent());
        UserInfo user = new UserInfo();
        user.setUserId("100");
        user.setAuthorization("auth");
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        mark = server.requests().size();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : open) {
            screen.pause().stop().destroy();
        }
        open.clear();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        open.add(screen);
        Host.run(2000);
        return screen.get();
    }

    private List<String> requests() {
        List<String> all = server.requests();
        return all.subList(mark, all.size());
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

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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

    private static boolean shows(View view, String part) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(part);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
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
        RecyclerView chatList = room.findViewById(R.id.rv_chat_list);
        assertEquals(1, chatList.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = chatList.getAdapter();
        RecyclerView.ViewHolder line = adapter.createViewHolder(chatList, adapter.getItemViewType(0));
        adapter.bindViewHolder(line, 0);
        assertTrue(shows(line.itemView, "hello Mira"));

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
    public void viewerRoomJoinsByTheRecordIdItIsGivenAndLeavesItOnClose() throws IOException {
        server.answer("/v1/live/join", "{\"code\":200,\"message\":\"\",\"data\":{\"current\":{\"record_id\":\"88\","
                + "\"room_id\":\"77\",\"anchor_id\":\"200\",\"anchor_nickname\":\"Mira\",\"online_num\":\"23\","
                + "\"live_status\":1,\"follow_status\":0,\"fans_data\":{\"name\":\"Mira fans\"}}}}");
        server.answer("/v1/live/user-info", "{\"code\":200,\"message\":\"\",\"data\":{\"is_manager\":0}}");
        server.answer("/v1/user/info", "{\"code\":200,\"message\":\"\",\"data\":{\"balance\":500}}");
        server.answer("/v1/task/live", "{\"code\":200,\"message\":\"\",\"data\":[]}");
        // AppNavigator.openLiveRoom puts the record id under the activity's (hidden) record-id key
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveSlideDetailActivity.class)
                .putExtra(LiveSlideDetailActivity.KEY_RECORD_ID, "88");
        LiveSlideDetailActivity room = open(LiveSlideDetailActivity.class, intent);

        assertTrue(requests().toString(), sent("POST /v1/live/join", "record_id=88"));
        assertTrue(requests().toString(), sent("POST /v1/task/live", "room_id=77"));
        // the first reply comes before the pager's first layout here, so the live view has no page to go on
        // (LiveSlideDetailActivity:315); the room is left without waiting for it
        closeScreens();
        Host.run(1000);
        assertTrue(requests().toString(), sent("POST /v1/live/remove", "record_id=88"));
    }
}
