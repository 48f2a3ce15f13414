/*
 * Lists named sources, each pairing a snake_case source code with a short Chinese description.
 * Every source string is distinct, but several descriptions repeat (for example the two login
 * successes, the two message triggers, the three romantic lists and the two teen-mode entries).
 * Only source identifies a constant, and desc is just a readable label. Adding a constant means
 * choosing a new source string so that the codes stay unique.
 */
package com.lannevel.poros.utils

enum class UserInfoSource(val source: String, val desc: String) {

    /**
     * Default entry; its source and desc are the same text.
     */
    Normal("normal", "normal"),

    RechargeSuccess("recharge_success", "充值成功"),
    JoinPlatformActivityRoom("join_platform_activity_room", "加入平台活动房跳转"),
    ToFamilyActivity("to_family_activity", "进入家族房间"),

    CancelCpSuccess("cancel_cp_success", "解除cp"),

    JoinKinTeamAgreeInvite("join_kin_team_agree_invite", "加入亲友分享的房间"),

    GrabRedPacketFinish("grab_red_packet_finish", "抢红包结束"),

    CommonFloatLeaveRtc("common_float_leave_rtc", "通用浮窗离开rtc"),
    AnnounceOnCreate("announce_on_create", "官宣房初始化"),
    AnnounceProcessUpdate("announce_process_update", "官宣进度更新"),
    LoginSuccess("login_success", "登录成功"),
    /**
     * Same description as LoginSuccess; only the source tells them apart.
     */
    LoginManagerLoginSuccess("login_manager_login_success", "登录成功"),
    NewComerEndStep("new_comer_end_step", "新人结束步骤"),
    BindPhoneSuccess("bind_phone_success", "绑定手机号成功"),
    LoveLevelUp("love_level_up", "恩爱等级升级"),
    BubbleLevelUp("bubble_level_up", "气泡等级升级"),
    BubbleLevelChangeByUser("bubble_level_change_by_user", "气泡等级改变"),
    WinterDress("winter_dress", "冬日装扮"),
    MessageTrigger("message_trigger", "信令触发"),

    /**
     * A numbered twin of MessageTrigger with the same description and a distinct source.
     */
    MessageTrigger1("message_trigger1", "信令触发"),
    SendOnlyCpSuccess("send_only_cp_success", "发送cp成功"),
    SendSilverCpSuccess("send_silver_cp_success", "发送白银cp成功"),

    CpMaintainChange("cp_maintain_change", "cp维护状态改变"),

    RomanticList("romantic_list", "浪漫清单"),

    /**
     * RomanticList, RomanticList1 and RomanticList2 share one description and differ only by
     * source.
     */
    RomanticList1("romantic_list1", "浪漫清单"),

    RomanticList2("romantic_list2", "浪漫清单"),


    ShowUniqueCpHotDialog("show_unique_cp_hot_dialog", "显示唯一cp热力弹框"),

    WelcomeFreshmenNotifyDialog("welcome_freshmen_notify_dialog", "欢迎新手通知弹框"),

    SettingOnCreate("setting_on_create", "设置初始化"),

    // 人脸认证结束
    VerifyFaceFinish("verify_face_finish", "人脸认证结束"),

    // 自动登录成功
    AutoLoginSuccess("auto_login_success", "自动登录成功"),

    /**
     * Both teen-mode entries share one description and differ only by source.
     */
    TeenModeAutoClose("teen_mode_auto_close", "青少年模式"),
    TeenModeOnResume("teen_mode_on_resume", "青少年模式"),

    // 领取奖励
    ReceiverReward("receiver_reward", "领取奖励"),

    // 更新群名称
    UpdateGroupName("update_group_name", "更新群名"),

    // 领取cp专属房间
    ReceiveCpSpecialRoom("receive_cp_special_room", "领取cp专属房间"),

    // 充值结果查询
    RechargeResultFetch("recharge_result_fetch", "充值结果查询"),

    // 用户信息util
    UserInfoUtil("user_info_util", "用户信息"),

    // 登录
    LoginSubmit("login_submit", "登录"),

    // 游戏标签
    GameTag("game_tag", "游戏标签"),

    // 我的页面
    MineFragment("mine_fragment", "我的页面"),

    // 欢迎页
    Welcome("welcome", "欢迎页"),

    // 是否开通圈红包权限
    IsOpenCircleRedPacketPermissions("is_open_circle_red_packet_permissions", "是否开通圈红包权限");
}
