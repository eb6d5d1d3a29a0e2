/*
 * Converts IM SDK data into the message centre's beans. Recent contacts become chat-list rows with
 * status, preview text, time label, unread count, display name, avatar and a VIP flag, and user
 * profiles become user-info beans. Both list converters accept null and return an empty list, skip
 * null elements, and read numeric extension fields through one lenient parser.
 */
package com.dallazo.messagecenter.util;

import android.text.TextUtils;

import com.dallazo.messagecenter.bean.IMChatMsgBean;
import com.dallazo.messagecenter.bean.IMUserInfoBean;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 把 IM 的数据（最近会话、用户资料）转成消息中心用的数据
 */
public class DataChangeUtil {

    private static final int MAX_RED_MSG_NUM = 99;

    private DataChangeUtil() {
    }

    /**
     * 未读数的显示文字，超过99显示“99+”
     */
    public static String getRedMsgNumShowString(int redMsgNum) {
        // For example, 120 gives "99+" and 99 gives "99". Zero and negative counts are returned as
        // plain numbers.
        if (redMsgNum > MAX_RED_MSG_NUM) {
            return MAX_RED_MSG_NUM + "+";
        }
        return String.valueOf(redMsgNum);
    }

    /**
     * 最近会话（只取单聊）转成会话列表的行，按时间倒序
     */
    public static List<IMChatMsgBean> changeRecentContactToIMChatMsgBean(List<RecentContact> recentContactList) {
        List<IMChatMsgBean> list = new ArrayList<>();
        if (recentContactList == null) {
            return list;
        }
        for (RecentContact recentContact : recentContactList) {
            // Non-P2P sessions, such as team sessions, are dropped before conversion.
            if (recentContact == null || recentContact.getSessionType() != SessionTypeEnum.P2P) {
                continue;
            }
            list.add(changeRecentContact(recentContact));
        }
        // Sorts newest first: Long.compare with its arguments swapped sorts in descending order,
        // so times 300, 100, 200 become 300, 200, 100. The sort is stable, so equal times keep
        // their input order.
        java.util.Collections.sort(list, new java.util.Comparator<IMChatMsgBean>() {
            @Override
            public int compare(IMChatMsgBean o1, IMChatMsgBean o2) {
                return Long.compare(o2.getTime(), o1.getTime());
            }
        });
        return list;
    }

    private static IMChatMsgBean changeRecentContact(RecentContact recentContact) {
        IMChatMsgBean bean = new IMChatMsgBean();
        String contactId = recentContact.getContactId();
        bean.setContactId(contactId);
        MsgStatusEnum msgStatus = recentContact.getMsgStatus();
        // Only sending and failed are kept as they are; every other status collapses into success.
        if (msgStatus == MsgStatusEnum.sending) {
            bean.setStatus(MsgStatusEnum.sending.getValue());
        } else if (msgStatus == MsgStatusEnum.fail) {
            bean.setStatus(MsgStatusEnum.fail.getValue());
        } else {
            bean.setStatus(MsgStatusEnum.success.getValue());
        }
        bean.setChatContent(IMMessageUtil.getContentByRecentContact(recentContact));
        bean.setTime(recentContact.getTime());
        bean.setTimeShow(getTimeShowString(recentContact.getTime()));
        bean.setRedMsgNum(recentContact.getUnreadCount());

        // With user info, an empty name falls back to contactId and the avatar is copied. Without
        // it, fromNick is used, or contactId if fromNick is empty, and no avatar is set.
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(contactId);
        if (userInfo != null) {
            bean.setContractShowName(TextUtils.isEmpty(userInfo.getName()) ? contactId : userInfo.getName());
            bean.setContractHeaderImage(userInfo.getAvatar());
        } else {
            String fromNick = recentContact.getFromNick();
            bean.setContractShowName(TextUtils.isEmpty(fromNick) ? contactId : fromNick);
        }
        // The VIP flag is true when the SDK profile's level extension is above 0. With no profile,
        // the flag is left untouched on the new bean.
        NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(contactId);
        if (nimUserInfo != null) {
            bean.setVip(getIntExtension(nimUserInfo.getExtensionMap(), IMUserInfoBean.EXTENSION_MAP_MZ_LEVEL) > 0);
        }
        return bean;
    }

    /**
     * IM 用户资料转成消息中心的用户信息
     */
    public static List<IMUserInfoBean> changeNimUserInfoToIMUserInfoBean(List<NimUserInfo> nimUserInfoList) {
        List<IMUserInfoBean> list = new ArrayList<>();
        if (nimUserInfoList == null) {
            return list;
        }
        for (NimUserInfo nimUserInfo : nimUserInfoList) {
            if (nimUserInfo == null) {
                continue;
            }
            IMUserInfoBean bean = new IMUserInfoBean();
            bean.setName(nimUserInfo.getName());
            bean.setAvatar(nimUserInfo.getAvatar());
            Map<String, Object> extensionMap = nimUserInfo.getExtensionMap();
            if (extensionMap != null) {
                Object userId = extensionMap.get(IMUserInfoBean.EXTENSION_MAP_USER_ID);
                // Any value type is turned into text via String.valueOf, e.g. the number 12345
                // becomes "12345". A missing key gives null.
                bean.setMiYueUserId(userId == null ? null : String.valueOf(userId));
                bean.setMiYueVipLevel(getIntExtension(extensionMap, IMUserInfoBean.EXTENSION_MAP_MZ_LEVEL));
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Reads an int leniently. Numbers are truncated, so 2.7 becomes 2; strings are parsed, so "3"
     * gives 3 and "abc" gives 0. A null map, a missing key or any other type gives 0.
     */
    private static int getIntExtension(Map<String, Object> extensionMap, String key) {
        if (extensionMap == null) {
            return 0;
        }
        Object value = extensionMap.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * 会话时间的显示：今天显示时分，昨天显示“昨天”，今年显示月日，更早显示年月日
     */
    public static String getTimeShowString(long time) {
        // Zero or negative times give an empty label.
        if (time <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Date date = new Date(time);
        // Calendar fields use the device's default time zone. The day difference is computed only
        // within the same calendar year, so a message from 31 December viewed on 1 January shows
        // the full date rather than yesterday.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // For example, now on day 45 and a message on day 44 gives 1, which returns the
            // yesterday label. A time later today gives 0 and shows HH:mm, while a date later in
            // the year gives a negative value and falls to MM-dd.
            int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (dayDiff == 0) {
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
            } else if (dayDiff == 1) {
                return "昨天";
            }
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
