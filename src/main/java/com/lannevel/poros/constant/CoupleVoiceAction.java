/*
 * Lists the action codes for room messages, each an int code plus a description, and resolves an
 * incoming int back to its action. Constants are declared in no numeric order, and lookup scans
 * them all, so order carries no meaning as long as codes stay distinct.
 */
package com.lannevel.poros.constant;

public enum CoupleVoiceAction {

    LIVE_MOUSE_MONITOR(100,"开口数据采集"),
    KICK_OUT(311, "踢出房间"),
    TURN_OFF_MIC(315, "上麦并关麦"),
    EXIT_ON_MIC(316, "下麦"),
    BAN_MIC(324, "禁麦"),
    BAN_TEXT(325, "禁言"),
    EXIT_ON_MIC_GAME(394, "开黑下麦"),
    ON_MIC(318, "上麦"),
    BAN(321, "拉黑用户"),
    /**
     * CANCEL is also what typeOfValue returns for any unknown code, so code 9 and an unrecognised
     * code look the same to callers.
     */
    CANCEL(9,"取消"),
    MODIFY_CAMERA_STATUS(396,"男用户修改摄像头"),
    CLOSE_ROOM(310, " 关闭房间"),
    REFRESH_MEMBER(322, " 刷新成员列表"),
    REFRESH_FRAME(808, "刷新头像框"),
    COUPLE_INVITE(340, "邀请组CP"),
    AGREE_COUPLE_INVITE(341, "同意组CP"),
    OPEN_CAMERA(352, "打开摄像头 "),
    CLOSE_CAMERA(353, "关闭摄像头 "),
    REFUSE_COUPLE_INVITE(342, "拒绝组CP"),
    VOICE_UPDATE(10,"音频更新"),
    FEMALE_DISCONNECTED(13,"女用户断网"),
    COUPLE_TEAM_INVITE(337,"邀请加入专属开黑"),
    COUPLE_TIME_1_MIN(351,"CP时间剩余1分钟"),
    MIC_TIME_END(354,"上麦时间结束,自动下麦"),
    USE_TEAM_CARD(355,"使用开黑卡"),
    MONEY_NOT_ENOUGH(356,"金币不足"),
    //视频房邀请上麦
    VIDEO_INVITE_MIC(365,"视频房邀请上麦"),
    VIDEO_RECEPT_GIFT(366,"接收到礼物"),
    MIC_LIST_REFRESH(367,"刷新麦序列表"),
    VIDEO_ADD_FRIEND_SUCCESS(368,"送礼物添加好友成功"),
    AGREE_PRIVATE_ROOM_INVITE(369,"主持人邀请,用户同意进入专属视频房"),

    CP_ROOM_SWITCH_PRIVATE(370,"找cp房转换成专属房"),
    PRIVATE_SWITCH_CP_ROOM(371,"专属房转换成找cp房"),
    PRIVATE_ROOM_EXIT_MIC(372,"专属房踢人下麦"),
    PK_START_PK(373,"开始PK"),

    PK_END_PK(374,"结束PK"),

    PK_CLEAR_DATA(375,"清除PK数据"),

    PK_UPDATE_SCORE(376,"更新pk数据"),


    UPDATE_CP_GROUP_NUMBER(378,"更新CP团人数量"),

    UPDATE_CP_ROOM_GIFT_RANK(380,"CP房礼物榜"),
    ANCHOR_BOOST_GIFT_SUCCESS(381,"助力设置成功"),
    UPDATE_SEND_BOOST_GIFT_PROGRESS(382,"赠送助力礼物,更新助力进度"),
    UPDATE_UPDATE_LOTTERY_COUNT(383,"赠送助力礼物,获取助力抽奖券"),
    RECEIVED_BLIND_BOX_MESSAGE(384,"盲盒语音房消息"),

    VOICE_CHAT_START(391,"开始开黑"),
    VOICE_CHAT_STOP(392,"结束开黑"),

    ANNOUNCE_PROCESS_UPDATE(397,"点亮进度更新"),
    ANNOUNCE_ANIMATION(398,"播放点亮动效"),

    MATCH_ROOM_EXIT_MIC(414,"对方已挂断"),
    MINUTES_CHANGE(415,"剩余时长"),
    MINUTES_CHANGE_VIDEO(417,"视频速配剩余时长"),

    FEMALE_GUEST_CLOSE(418,"女嘉宾关播"),

    MALE_USER_CLOSE(419,"男用户下麦"),

    INVITE_JOIN_FAMILY(501,"邀请加入家族"),

    /**
     * The five-person-room codes are declared out of numeric order (531, 533, 532, 534); lookup
     * does not depend on that order.
     */
    TURN_OFF_MIC_VOICE_ROOM_FIVE(531, "五人房上麦并关麦"),
    EXIT_ON_MIC_VOICE_ROOM_FIVE(533, "五人房下麦"),
    ON_MIC_VOICE_ROOM_FIVE(532, "五人房上麦"),
    CLOSE_ROOM_VOICE_ROOM_FIVE(534, " 五人房关闭房间"),


    //修改房间名字
    UPDATE_ROOM_INFO(323,"房间名称更新"),


    //接收到用户发送的cp晋级邀请弹框
    CP_UPGRADE_DIALOG(30,"收到用户发送的cp晋级邀请弹框"),
    SWITCH_ROOM_TYPE(326,"切换房间类型"),
    REFRESH_ROOM_INFO(327,"刷新房间信息"),
    CP_SPEAK_FINISH(31,"完成cp宣言"),
    GAME_CARD(35,"游戏名片"),
    GOLDEN_DRAGON(622,"金龙赐福特效"),
    //关闭麦克风
    MIC_CLOSE(357,"关闭麦克风"),
    MIC_OPEN(358,"打开麦克风"),

    GO_TO_FAMILY(551,"跳转到家族"),

    NEW_GAME_RESULT(552,"主持人上传了新的游戏开黑图片"),

    INTERACT_VALUE_REFRESH(554,"男嘉宾互动值更新"),


    REFRESH_CP_FIGHT(555,"刷新CP战信息"),

    BOX_AND_USER_STATUS(5527,"谈天说地宝箱更新"),

    HOST_CP_ORDER(395,"主持人Cp铃抢单"),
    HOST_GIRL_ORDER(560,"主持人C端女嘉宾抢单"),
    PLAY_TOGETHER_BELL(567,"开黑铃"),
    CP_HAND_SHAKE(809,"牵手成功"),
    FLIPPED_NOTICE(32,"心动流程通知"),
    FLIPPED_QUESTION_INVITE(33,"心动流程 抽题邀请"),
    LOCK_ROOM(557,"锁房通知"),
    /**
     * LOCK_ROOM_V2 and LOCK_ROOM share a description, so only the code tells them apart; the same
     * holds for SWITCH_GAME_TYPE and SWITCH_GAME_TYPE_V2.
     */
    LOCK_ROOM_V2(661,"锁房通知"),
    FLIPPED_INVITE_CP(36,"发送cp 邀请"),

    BIND_PHONE_AT_VOICE_ROOM(601,"房间内上麦绑定手机号房间内广播"),
    LIKE_USER_MSG(602,"点赞消息"),

    RTC_NETWORK_STATUS_CHANGE(33334,"rtc网络状态变化"),

    GO_TO_FAMILY_TEAM(621,"切换至家族语音频道"),
    SWITCH_GAME_TYPE(328,"切换玩法类型"),
    SWITCH_GAME_TYPE_V2(329,"切换玩法类型"),

    ADD_FRIEND_TIPS(804,"加好友提醒弹窗"),

    ZERO_COST_FRIEND_CHANGE(807,"0元加好友标签状态更新"),
    ADMIN_ENTER_ROOM(855,"超管进房"),
    ANCHOR_CF_NOTICE(565,"组密友提醒"),
    ADMIN_EXIT_ROOM(856,"超管退房"),
    SUMMON_USER_MSG(562,"召集消息");

    /**
     * Value sent or received for the action; typeOfValue relies on every constant having a
     * distinct one.
     */
    private int code;
    private String desc;

    CoupleVoiceAction(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose code equals the
     * argument; for example 33 yields FLIPPED_QUESTION_INVITE and 999 yields CANCEL. Each call is
     * a linear scan over every constant, and if two constants ever shared a code the
     * earlier-declared one would always win.
     */
    public static CoupleVoiceAction typeOfValue(int code){
        for (CoupleVoiceAction cva :CoupleVoiceAction.values()) {
            if (cva.getCode() == code){
                return cva;
            }
        }
       return CANCEL;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
