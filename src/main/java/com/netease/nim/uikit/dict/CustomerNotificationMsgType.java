package com.netease.nim.uikit.dict;

/**
 * The app fork's types of IM custom notifications and live-room messages (the "id"/"msg_type" of
 * their JSON). The server's numbers do not appear in the sources except in comments of the agora
 * beans: 3 = LIVE_GIFT (房主刷礼), 4 = ROOM_TOAST_SEND_GIFT_ALL (群组刷礼), 5 = MID_AUTUMN_ANCHOR_GET,
 * 7 = MID_AUTUMN_USER_GET_lIVE_ROOM, 8 = LIVE_QIX_KILL_REWARD, 781 = LIVE_ROOM_ACTIVITY_NORMAL;
 * the others are numbered in order here, leaving 0 unused (0 is what an absent type reads as).
 */
public enum CustomerNotificationMsgType {
    /**
     * The number, never ordinal(), is the wire value; entries are not declared in numeric order.
     */
    AVCHAT_INVITED_BY_API(1),
    AVCHAT_SETTLEMENT_MONEY_BY_API(2),
    AVCHAT_AUTO_CALL(6),
    AVCHAT_ACCEPT(9),
    AVCHAT_REFUSE(10),
    AVCHAT_GAME(11),
    AVCHAT_GAME_BOX(12),
    AVCHAT_PK_INVITE(13),
    AVCHAT_SET_BLACK(14),
    AVCHAT_ACCEPT_BY_API(15),
    AVCHAT_HAND_UP_BY_API(16),
    AVCHAT_CLOSE_CAMERA_BY_WARN(17),
    AVCHAT_REWARD_RESULT(18),
    AVCHAT_NO_MONEY_BY_API(19),
    CHAT_FRAME(20),
    CHAT_MEDAL_STATUS(21),
    CHAT_GET_MEDAL(22),
    CHAT_LOTTERY_FINISH(23),
    CHAT_PK_MVP_STICKER(24),
    CHAT_PK_MVP_MYSTERY_BOX(25),
    CHAT_FANS_GUARDIAN_CHANGE(26),
    USER_LEVEL_UPDATE(27),
    MAIN_LIVING_TOP(28),
    APP_NORMAL_POP_DIALOG(29),
    LIVE_JOIN(30),
    /**
     * Keeps 8 although it sits among the thirties; renumbering would break matching with the
     * server.
     */
    LIVE_QIX_KILL_REWARD(8),
    LIVE_GIFT(3),
    LIVE_REFRESH(31),
    LIVE_LEAVE(32),
    LIVE_GIFT_BOX(33),
    LIVE_FOLLOW(34),
    LIVE_TREASURE_BOX(35),
    LIVE_LUCK_TURNTABLE_NEW(36),
    LIVE_JOIN_GUARDIAN(37),
    LIVE_JOIN_FANS(38),
    LIVE_PK_FIX_TIME(39),
    LIVE_PK_SMOKE(40),
    LIVE_PK_BUFF(41),
    LIVE_PK_PREPARE(42),
    LIVE_PK_START(43),
    LIVE_PK_REVENGER(44),
    LIVE_PK_GIFT_LIMIT(45),
    LIVE_PK_UPDATE(46),
    LIVE_PK_RESULT(47),
    LIVE_PK_CONNECT_ERROR(48),
    LIVE_PK_FINISH(49),
    LIVE_PK_CRITICAL(50),
    LIVE_FLOAT_WINDOW(51),
    LIVE_WARN_OR_ILLEGAL(52),
    LIVE_PET_RAMPAGE_STATUS(53),
    LIVE_PET_FOOD_PRIZE(54),
    LIVE_PET_FOOD_PRIZE_MORE(55),
    LIVE_QIX_ATTACK_REWARD(56),
    LIVE_QIX_ATTACK_VALUE(57),
    LIVE_LOTTERY_TO_H5(58),
    LIVE_QIX_WEAKNESS(59),
    LIVE_LOTTERY_START_FINISH(60),
    /**
     * 781 lies far outside the 1 to 78 run; new entries must not reuse it or any other number,
     * since getInstance returns the first match.
     */
    LIVE_ROOM_ACTIVITY_NORMAL(781),
    LIVE_CLOSING(61),
    LIVE_SET_MUTE(62),
    LIVE_SET_MANAGER(63),
    ROOM_TOAST_SEND_GIFT_ALL(4),
    ROOM_TOAST_SEND_LUCKY_BIG_AWARD_ALL(64),
    ROOM_TOAST_TRUMPET_HTML(65),
    ROOM_TOAST_GIFT_BOX_ALL(66),
    ROOM_TOAST_JOIN_FANS(67),
    ROOM_TOAST_GUARDIAN(68),
    ROOM_TOAST_LUCK_GAME_ALL(69),
    ROOM_TOAST_TREASURE_BOX_ALL(70),
    ROOM_TOAST_LOTTERY(71),
    ROOM_SWEET_INFO(72),
    ROOM_PK_HELP_TO_ANCHOR(73),
    ROOM_PK_HELP_RED(74),
    ROOM_TOAST_FOCUS_CARD(75),
    ROOM_TOAST_SWEET_BREAKTHROUGH_CLEARANCE(76),
    ROOM_TOAST_SWEET_BREAKTHROUGH_CRIT(77),
    ROOM_COMMON_FESTIVAL_DIALOG(78),
    MID_AUTUMN_ANCHOR_GET(5),
    MID_AUTUMN_USER_GET_lIVE_ROOM(7);

    private final int type;

    CustomerNotificationMsgType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The type with this number, or null for a number it does not know.
     */
    public static CustomerNotificationMsgType getInstance(int type) {
        // Linear scan over a fresh values() array on each call; with duplicate numbers the entry
        // declared first would win.
        for (CustomerNotificationMsgType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        // Unknown numbers, including 0, give null, so callers must check before switching on the
        // result.
        return null;
    }
}
