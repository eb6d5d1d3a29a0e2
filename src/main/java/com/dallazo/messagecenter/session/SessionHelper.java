/*
 * Wires the NIM SDK and UI kit for the message center and offers entry points that open chats.
 * init must run before any session opens. It registers the custom attachment parser and the view
 * holder for each attachment type. It then installs the avatar listener, the forward and revoke
 * filters, the revoke observer and an incoming-message filter, and finally hands the P2P and team
 * customizations to NimUIKit. The P2P customization is built once and cached; its quick-greeting
 * list reads the static msayhellow, which its SayHellow callback fills from the network, and every
 * outgoing P2P message passes through the local anti-spam check.
 */
package com.dallazo.messagecenter.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelvirix.StringHelper;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.SayHellow;
import com.dallazo.messagecenter.event.RefreshMsgCenterMsgListEvent;
import com.dallazo.messagecenter.session.action.AVChatAction;
import com.dallazo.messagecenter.session.action.ImageAction;
import com.dallazo.messagecenter.session.action.InfoSendFailAction;
import com.dallazo.messagecenter.session.action.NewCallAVChatAction;
import com.dallazo.messagecenter.session.action.ReceiveGiftAction;
import com.dallazo.messagecenter.session.action.VideoAction;
import com.dallazo.messagecenter.session.attachment.AuthenAttachment;
import com.dallazo.messagecenter.session.attachment.BoySendGiftAttachment;
import com.dallazo.messagecenter.session.attachment.CustomAttachParser;
import com.dallazo.messagecenter.session.attachment.DefaultCustomAttachment;
import com.dallazo.messagecenter.session.attachment.GoddessInvitationAttachment;
import com.dallazo.messagecenter.session.attachment.MiAvChatRefuseAttachment;
import com.dallazo.messagecenter.session.attachment.MizuTipsAttachment;
import com.dallazo.messagecenter.session.attachment.OverTalkAttachment;
import com.dallazo.messagecenter.session.attachment.ReceiveGiftAttachment;
import com.dallazo.messagecenter.session.attachment.StickerAttachment;
import com.dallazo.messagecenter.session.attachment.SystemMizuTipsAttachment;
import com.dallazo.messagecenter.session.attachment.SystemTreatyAttachment;
import com.dallazo.messagecenter.session.attachment.tipmsg.MsgViewHolderTip;
import com.dallazo.messagecenter.session.viewholder.MsgSystemMiZuVipInfoChat;
import com.dallazo.messagecenter.session.viewholder.MsgSystemTreatyInfoChat;
import com.dallazo.messagecenter.session.viewholder.MsgViewHolderAuthen;
import com.dallazo.messagecenter.session.viewholder.MsgViewHolderBoySendGift;
import com.dallazo.messagecenter.session.viewholder.MsgViewHolderDefCustom;
import com.dallazo.messagecenter.session.viewholder.MsgViewHolderFile;
import com.dallazo.messagecenter.session.viewholder.MsgViewHolderGoddessInvitedAVChat;
import com.dallazo.messagecenter.session.viewholder.MsgViewHolderMiAVChatRefuse;
import com.dallazo.messagecenter.session.viewholder.MsgViewHolderMiZuTips;
import com.dallazo.messagecenter.session.viewholder.MsgViewHolderOverTalk;
import com.dallazo.messagecenter.session.viewholder.MsgViewHolderPicture;
import com.dallazo.messagecenter.session.viewholder.MsgViewHolderReceiveGift;
import com.dallazo.messagecenter.session.viewholder.MsgViewHolderVideo;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SessionHelper {

    private static final int ACTION_HISTORY_QUERY = 0;
    private static final int ACTION_SEARCH_MESSAGE = 1;
    private static final int ACTION_CLEAR_MESSAGE = 2;
    private static final int ACTION_ANCHOR_INFO = 3;

    public static final boolean USE_LOCAL_ANTISPAM = true;

    private static List<PopupMenuItem> menuItemList;
    private static SessionCustomization p2pCustomization;
    private static SessionCustomization normalTeamCustomization;
    /**
     * Greeting lists from the most recent successful fastSayHello response, shared by every chat.
     * It stays null until a response arrives, and getQuickSayHellow returns null while it is.
     */
    public static SayHellow msayhellow;
    private static IMMessage mImMessage;

    /**
     * Call once at startup. The parser is registered first so that custom attachments decode into
     * the classes that registerViewHolders maps to view holders. The customizations are set last.
     */
    public static void init(final Context context) {

        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        // 注册各种扩展消息类型的展示ViewHolder
        registerViewHolders();

        // 设置会话事件监听
        setSessionListener();

        // 注册消息转发过滤器
        registerMsgForwardFilter();

        // 注册消息撤回过滤器
        registerMsgRevokeFilter();

        // 注册消息撤回观察者
        registerMsgRevokeObserver();

        // 注册IM-sdk消息过滤器
        registerIMMessageFilter(context);

        // The first call to getP2pCustomization builds and caches the P2P customization; later
        // calls return that same object.
        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization());
        NimUIKit.setCommonTeamSessionCustomization(getTeamCustomization(null));
    }

    /**
     * The SDK skips any message for which shouldIgnore returns true. Here that means successful
     * audio/video call records, and treaty system messages whose sender is the current user's own
     * account; every other message is kept.
     */
    private static void registerIMMessageFilter(final Context context) {
        NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                if (message.getAttachment() instanceof AVChatAttachment &&
                        ((AVChatAttachment) message.getAttachment()).getState() == AVChatRecordState.Success) { // 音视频通话成功的话单消息
                    return true;
                } else if (message.getAttachment() instanceof SystemTreatyAttachment) {
                    // The account is read through the context captured in init each time a treaty
                    // message arrives, so the check uses whichever user is logged in at that
                    // moment.
                    String mMyAccount = UserInfoManager.getInstance(context).getUserInfo().getYunxinAccid();
                    if (message.getFromAccount().equals(mMyAccount)) {
                        return true;
                    }
                }

                return false;
            }
        });
    }

    private static void registerMsgForwardFilter() {
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Returning false for every message means no message is excluded from forwarding.
                return false;
            }
        });
    }

    private static void registerMsgRevokeFilter() {
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Messages with any other attachment type, or with none, fall through to false and
                // can still be revoked.
                if (message.getAttachment() != null && message.getAttachment() instanceof AVChatAttachment) { // 音视频通话不允许撤回
                    return true;
                }

                return false;
            }
        });
    }

    private static void registerMsgRevokeObserver() {
        NimMessageRevokeObserver messageRevokeObserver = new NimMessageRevokeObserver();
        // Passing true registers the observer, so it receives revoke notifications from here on.
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(messageRevokeObserver, true);
    }

    private static void registerViewHolders() {
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class,MsgViewHolderFile.class);
        // AVChatAttachment and MiAvChatRefuseAttachment share MsgViewHolderMiAVChatRefuse.
        NimUIKit.registerMsgItemViewHolder(AVChatAttachment.class,MsgViewHolderMiAVChatRefuse.class);
        NimUIKit.registerMsgItemViewHolder(DefaultCustomAttachment.class,MsgViewHolderDefCustom.class);
        NimUIKit.registerMsgItemViewHolder(ImageAttachment.class,MsgViewHolderPicture.class);
        NimUIKit.registerMsgItemViewHolder(GoddessInvitationAttachment.class,MsgViewHolderGoddessInvitedAVChat.class);
        NimUIKit.registerMsgItemViewHolder(VideoAttachment.class,MsgViewHolderVideo.class);
        NimUIKit.registerMsgItemViewHolder(ReceiveGiftAttachment.class,MsgViewHolderReceiveGift.class);
        NimUIKit.registerMsgItemViewHolder(BoySendGiftAttachment.class,MsgViewHolderBoySendGift.class);
        NimUIKit.registerMsgItemViewHolder(AuthenAttachment.class,MsgViewHolderAuthen.class);
        NimUIKit.registerMsgItemViewHolder(MiAvChatRefuseAttachment.class,MsgViewHolderMiAVChatRefuse.class);
        NimUIKit.registerMsgItemViewHolder(OverTalkAttachment.class,MsgViewHolderOverTalk.class);
        NimUIKit.registerMsgItemViewHolder(MizuTipsAttachment.class,MsgViewHolderMiZuTips.class);
        NimUIKit.registerMsgItemViewHolder(SystemMizuTipsAttachment.class,MsgSystemMiZuVipInfoChat.class);
        NimUIKit.registerMsgItemViewHolder(SystemTreatyAttachment.class,MsgSystemTreatyInfoChat.class);
        // Tip messages are not keyed by attachment class; they get MsgViewHolderTip through this
        // separate registration.
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);
    }


    /**
     * Only avatar clicks do anything; ack clicks and avatar long clicks have empty handlers.
     */
    private static void setSessionListener() {
        NimUIKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                String id=message.getFromAccount();
                // Clicks on a sender whose ID matches one decoded account ID return early, with no
                // navigation.
                if (id.equals(StringHelper.decode(""))){
                    return;
                }
                // The sender's cached NIM profile supplies an integer from its extension map under
                // a decoded key. That integer is passed as a string extra to a route matched by a
                // decoded path; for example, 42 is sent as "42".
                NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(id);
                Map<String, Object> extensionMap = nimUserInfo.getExtensionMap();
                int girlId = ((Integer) extensionMap.get(StringHelper.decode(""))).intValue();
                Router router = Router.getInstance();
                RouteBuilder build = router.match(StringHelper.decode(""));
                String tag = StringHelper.decode("");
                build.withString(tag,girlId+"");
                build.navigate(context);
            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {

            }

        });
    }

    public static void startP2PSession(Context context, String account) {
        // Same as the three-argument overload with a null anchor message.
        startP2PSession(context, account, null);
    }

    public static void startTeamSession(Context context, String tid) {
        startTeamSession(context, tid, null);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // The refresh event is posted on every call, before the account checks, so it fires even
        // when no chat is opened.
        EventBus.getDefault().post(new RefreshMsgCenterMsgListEvent());
        String mMyAccount = UserInfoManager.getInstance(context).getUserInfo().getYunxinAccid();
        // No chat opens when the current account ID is empty or equal to the target account.
        if (!TextUtils.isEmpty(mMyAccount) && !mMyAccount.equals(account)) { //校验下userId，防止自己和自己聊天
            //判断是否是机器人
            NimRobotInfo robotByAccount = NimUIKit.getRobotInfoProvider().getRobotByAccount(account);
            if (robotByAccount != null) {
                // Robot accounts go through startChatting with a null customization; all other
                // accounts use NimUIKit.startP2PSession.
                NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, null, anchor);
            } else {//不是机器人
                NimUIKit.startP2PSession(context, account, anchor);
            }
        }
    }

    public static void startTeamSession(Context context, String tid, IMMessage anchor) {
        // Both team overloads obtain their customization from getTeamCustomization(tid); the
        // four-argument version also passes backToClass on to startChatting.
        NimUIKit.startTeamSession(context, tid, getTeamCustomization(tid), anchor);

    }

    public static void startTeamSession(Context context, String tid, Class<? extends Activity> backToClass, IMMessage anchor) {
        NimUIKit.startChatting(context, tid, SessionTypeEnum.Team, getTeamCustomization(tid), backToClass, anchor);
    }

    /**
     * 定制化单聊界面。
     */
    private static SessionCustomization getP2pCustomization() {
        // Lazy setup: the object, its actions and its buttons are built only while the field is
        // null, so every later call returns the same configured instance.
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization() {
                @Override
                public void SayHellow() {
                    // Fetches greeting lists. A successful response replaces msayhellow, while
                    // errors are ignored and leave the previous value in place.
                    MsgApi.fastSayHello()
                            .map(RxUtil.handleResponseEx())
                            .subscribeWith(new CommObservableSubscriber<SayHellow>(null) {
                                @Override
                                public void handleResult(SayHellow sayHellow) {
                                    msayhellow = sayHellow;
                                }

                                @Override
                                public void handleException(Throwable e, String errCode, String msg) {

                                }
                            });
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return new StickerAttachment(category, item);
                }

                @Override
                public ArrayList<String> getQuickSayHellow(Context context) {
                    // Picks the goddess list or the user list based on the current user's
                    // isGoddess flag, read at call time.
                    if (msayhellow != null) {
                        //自己是否是女神
                        boolean isGoddess= UserInfoManager.getInstance(context).getUserInfo().isGoddess();
                        if (isGoddess){
                            return msayhellow.getGoddess();
                        }else {
                            return msayhellow.getUser();
                        }

                    }
                    return null ;
                }

                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    // Sending is allowed or blocked by checkLocalAntiSpam, which may also rewrite
                    // the message content or mark it before it is sent.
                    return checkLocalAntiSpam(message);
                }

                @Override
                public void getMessagePirce(String messageid, boolean messagePirce) {

                }

                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }
            };


            // 定制更多按钮
            ArrayList<BaseAction> actions = new ArrayList<>();
            // Seven actions in this order: image, video, gift, audio call, video call, send-fail
            // info, and a new-call video action.
            actions.add(new ImageAction());
            actions.add(new VideoAction());
            actions.add(new ReceiveGiftAction());
            actions.add(new AVChatAction(AVChatType.AUDIO));
            actions.add(new AVChatAction(AVChatType.VIDEO));
            actions.add(new InfoSendFailAction());
            actions.add(new NewCallAVChatAction(AVChatType.VIDEO));

            p2pCustomization.actions = actions;
            // With stickers enabled, chosen stickers become StickerAttachment objects through
            // createStickerAttachment above.
            p2pCustomization.withSticker = true;



            // 定制右侧更多按钮
            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            // The list is left empty, so no extra buttons are added on the right.
            p2pCustomization.buttons = buttons;
        }
        return p2pCustomization;
    }

    /**
     * 定制化群聊界面。teamId 未被使用。
     */
    private static SessionCustomization getTeamCustomization(final String teamId) {
        // No code in this class assigns normalTeamCustomization, so init and both team start
        // methods receive its current value, which is null.
        return normalTeamCustomization;
    }

    /**
     * Checks the message text against the SDK's local anti-spam library, using a decoded
     * replacement string, then acts on the returned operator. Example: operator 1 with returned
     * content "x" sets the message content to "x" and allows the send, while operator 2 leaves the
     * message unchanged and blocks it.
     */
    private static boolean checkLocalAntiSpam(IMMessage mIMMessage) {
        LocalAntiSpamResult result = NIMClient.getService(MsgService.class).checkLocalAntiSpam(mIMMessage.getContent(), StringHelper.decode(""));
        // A null result maps to 0, so the pass branch runs and result is never read while null.
        int operator = (result == null) ? 0 : result.getOperator();
        switch (operator) {
            case 1: // replace
                mIMMessage.setContent(result.getContent());
                return true;
            case 2: // forbidden
                return false;
            case 3: // mark as client anti-spam
                // The message is still allowed; only its client anti-spam flag is set.
                mIMMessage.setClientAntiSpam(true);
                return true;
            case 0: // pass
            default:
                return true;
        }
    }

}
