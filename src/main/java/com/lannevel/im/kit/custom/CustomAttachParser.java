/*
 * Turns the raw JSON string of a custom chat message into a typed attachment object, and builds
 * such strings for sending. parse reads a routing code from the "action" field, or from KEY_TYPE
 * when that is empty or generic. A single switch then picks the attachment class and passes it
 * either the whole message object or a nested child (KEY_DATA, or "info" for two codes), through
 * parseData or fromJson. Unknown codes, missing routing fields, a missing payload in the three
 * lucky-gift cases, and any caught exception all end in a null result. The two static packData
 * helpers write the KEY_TYPE/"action"/KEY_DATA layout that parse reads back.
 */
package com.lannevel.im.kit.custom;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevel.logger.LoganLogger;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import app.cloud.log.Reporter;

/**
 * Implements the SDK's attachment-parser callback and holds no instance fields, so what parse
 * returns depends only on the string passed in and the static keys.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * Key of the fallback routing code. It is read when "action" is missing, empty or equal to
     * "VOICE_CHANNEL_ACTION", and both packData overloads always write it.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Key of the nested payload object that many cases unwrap before parsing. packData writes it
     * only when a non-null payload is given.
     */
    public static final String KEY_DATA = "KEY_DATA";
    /**
     * Key of the primary routing code, whose value is tried before KEY_TYPE.
     */
    public static final String KEY_ACTION = "action";

    /**
     * Takes no arguments and sets nothing, so any instance behaves the same as any other.
     */
    public CustomAttachParser() {

    }

    /**
     * Called with a message's raw JSON and returns a newly built attachment for a recognised code,
     * or null. Each case either passes the whole object or first replaces object with a child. A
     * new case must therefore match where the sender puts its fields, or the attachment class
     * reads them from the wrong level.
     */
    @Override
    public MsgAttachment parse(String json) {
        // Stays null until a case constructs an attachment, so an action that matches no case
        // makes the method return null. A case that constructs the attachment and then throws
        // while parsing has it reset to null in the catch below, so null is returned.
        CustomAttachment attachment = null;
        // Parsing, logging and every case run inside this one try, so a runtime failure anywhere
        // in the switch ends in the catch rather than escaping to the SDK.
        try {
            // Malformed text makes fastjson throw here, and the catch below turns that into a
            // reported null result.
            JSONObject object = JSON.parseObject(json);
            // getString gives null for a missing key, and TextUtils.isEmpty treats that the same
            // as an empty string.
            String action = object.getString(KEY_ACTION);
            // For example, {"action":"VOICE_CHANNEL_ACTION","KEY_TYPE":"JoinRoom"} resolves to
            // "JoinRoom", and {"KEY_TYPE":"sticker"} with no action resolves to "sticker". A
            // message with "action":"kick_user" is routed as is, and its KEY_TYPE is never read.
            if (TextUtils.isEmpty(action) || "VOICE_CHANNEL_ACTION".equals(action)) {
                action = object.getString(KEY_TYPE);
            }
            // A switch on a null String throws NullPointerException. A message with neither field
            // therefore becomes "", which matches no case and returns null quietly, without a
            // report.
            if (action == null) {
                action = "";
            }
            // Holds the same value as action, and only the "626" case reads it.
            String typeFinal = action;
            // The json goes in as a supplier rather than a built string, so the logger calls it
            // only when it wants the text.
            LoganLogger.CommonLog.INSTANCE.logLazy("CustomAttachParser MsgAttachment", () -> json);
            // Apart from the three lucky-gift cases, which can return null early, each case
            // constructs one attachment and feeds it the chosen object. Only "last_message" and
            // "626" call neither parseData nor fromJson, so those attachments carry just what
            // their constructors set.
            switch (action) {
                // Cases that call parseData on object without unwrapping it leave the class to
                // read its fields from the top level, next to action and KEY_TYPE.
                case "send_get_key_popup":
                    attachment = new SendGetKeyPopup(action);
                    attachment.parseData(object);
                    break;
                case "SEND_GIFT_BOX_MSG":
                    attachment = new BoxOpenInviteAttachment(action);
                    attachment.parseData(object);
                    break;
                case "recall_message":
                    attachment = new RecallMessageAttachment(action);
                    attachment.parseData(object);
                    break;
                // No parse call is made here: the instance is built from the code alone, and the
                // rest of the message is ignored.
                case "last_message":
                    attachment = new LastMessageAttachment(action);
                    break;
                case "kick_user":
                    attachment = new KickUserAttachment(action);
                    attachment.parseData(object);
                    break;
                case "ban_user":
                    attachment = new BanUserAttachment(action);
                    attachment.parseData(object);
                    break;
                case "give_reward":
                    attachment = new GiveRewardAttachment(action);
                    attachment.parseData(object);
                    break;
                // From here many cases swap object for its KEY_DATA child before parsing.
                // fastjson's getJSONObject gives null for an absent key, and how fromJson or
                // parseData then handles null depends on the class; any exception it throws lands
                // in the catch.
                case "roomText":
                    attachment = new RoomChatAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "sticker":
                    object = object.getJSONObject(KEY_DATA);
                    attachment = new StickerAttachment();
                    attachment.fromJson(object);
                    // Returning here instead of breaking gives the same result, because nothing
                    // runs between the end of the switch and the final return unless an exception
                    // was caught.
                    return attachment;
                case "ROOM_ACTION":
                    attachment = new RoomActionAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "P2P_GAME":
                    attachment = new InviteGameAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "P2P_ACTION":
                    attachment = new P2pActionAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    // The cast holds because attachment was just built as a P2pActionAttachment.
                    // On each such message, this writes the parsed status and the full json to the
                    // Android error log.
                    Log.e("Kai#P2P_ACTION", "status: " + ((P2pActionAttachment) attachment).getStatus() + ", json: " + json);
                    break;
                case "Connected":
                    attachment = new ConnectedAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "ForceChangeVoiceChannel":
                    attachment = new ForceChangeVoiceChannelAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "JoinRoom":
                    attachment = new JoinRoomAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "RoomSystem":
                    attachment = new RoomSystemAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "JUMP_TO":
                    attachment = new JumpToPageAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "COLOR_NOTIFY":
                    attachment = new ColorNotifyMsgAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "ait":
                    attachment = new AitAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    // After unwrapping, some classes are fed through parseData and others through
                    // fromJson. Which one a class expects is set by that class, so switching the
                    // call for an existing code changes how its fields are read.
                    attachment.parseData(object);
                    break;
                case "family_invite_card":
                    attachment = new InviteAddFamilyAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "FAMILY_GROUP_INVITE":
                    attachment = new InviteAddFamilyTeamAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                // Although it sits among the family-invite cases that unwrap KEY_DATA, this one
                // passes the whole message object to parseData.
                case "family_group_invite_popup":
                    attachment = new InviteAddFamilyTeamPopupAttachment(action);
                    attachment.parseData(object);
                    break;
                case "FAMILY_GROUP_INVITE_UPDATE":
                    attachment = new InviteAddFamilyTeamUpdateAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "family_team_invite_card":
                    attachment = new FamilyShareInviteP2PAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "CP_INVITE":
                    attachment = new InviteCoupleAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "P2P_CP_TEAM":
                    attachment = new InviteCoupleGameAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "TURN_TO_ANCHOR":
                    attachment = new ApplyAnchorAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "P2P_SCHEME_ACTION":
                    attachment = new P2pSchemeAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "COIN_NOT_ENOUGH":
                    attachment = new CoinNotEnoughAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "CP_SCORE_CHANGE":
                    attachment = new ScoreChangeAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "USER_COIN_CHANGE":
                    attachment = new CoinChangeAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "CP_MAINTAIN_CHANGE":
                    attachment = new CpMaintainChangeAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "USER_GIFT_COIN_CHANGE":
                    attachment = new GiftCoinChangeAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "HIDE_MSG":
                    attachment = new HideMsgAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "RICH_TEXT":
                    attachment = new RichMicAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "CP_TEAM_INVITE":
                    attachment = new GuardCpAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "BUY_CP_TIPS":
                    attachment = new BuyCpTipsAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "CUSTOM_GIFT":
                    attachment = new SendGiftAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "SAFE_QUESTION":
                    attachment = new SafeQuestionAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "CP_RANK_CHANGE":
                    attachment = new LevelChangeAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                // Stacked labels share one body. The matched code goes to the constructor, so the
                // single class is told which of the two codes arrived; the cases below do the
                // same.
                case "cp_advance_invite":
                case "cp_advance_invite_xinwu":
                    attachment = new CpLevelUpInviteAttach(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "cp_advance_reject":
                case "cp_advance_reject_xinwu":
                    attachment = new CpLevelUpRejectAttach(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "CP_ANNIVERSARY_INVITE_MSG":
                    attachment = new CpMemDayTipsAttach(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "CP_ANNIVERSARY_RISK_ERROR":
                    attachment = new CpMemDayLetterEditAttach(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "cp_advance_success":
                case "cp_advance_success_xinwu":
                    attachment = new CpLevelUpSuccessAttach(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "CP_SWEAR_POPUP":
                    attachment = new CpLevelUpdateTestAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "MINUTES_CHANGE":
                    attachment = new MinuteChangeAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "newbie_small_gift_send_popup":
                    attachment = new ReceiveGiftPackageAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "newbie_small_gift_pay_popup":
                    attachment = new ShowGiftPackageAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "update_cartoon_suit":
                    attachment = new UpdateDressAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "MATCHROOM_MINUTES_REWARD":
                    attachment = new AudioMatchAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "SEND_ONLY_CP_HOT_SHORT":
                    attachment = new UniqueCpHotAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                // Parses the top-level object, with no KEY_DATA unwrap, unlike the gift-box cases
                // after it.
                case "room_invite_near":
                    attachment = new RoomInviteNearAttachment();
                    attachment.parseData(object);
                    break;
                case "GIFT_BOX_BIG_AWARD":
                    attachment = new GetGiftBoxSpecialHintAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "GIFT_BOX_COUNT_CHANGE":
                    attachment = new GiftBoxChangeAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                // This case, "SEND_GAME_STATUS" and "game_question_msg" pass the whole object,
                // while "SUBJECT_OPTION_CHANGE" between them unwraps KEY_DATA first.
                case "ON_MIC_CP_BLIND_BOX_DIALOG":
                    attachment = new CpVoiceTogetherAttachment(action);
                    attachment.parseData(object);
                    break;
                case "SEND_GAME_STATUS":/*语音房创建小游戏队伍卡片*/
                    attachment = new SmallGameCreateTeamAttachment(action);
                    attachment.parseData(object);
                    break;
                case "SUBJECT_OPTION_CHANGE":/*题目剩余选项数变化消息*/
                    attachment = new SubjectOptionChangeAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "game_question_msg":/*公屏题目卡片消息*/
                    attachment = new SmallGameSubjectAttachment(action);
                    attachment.fromJson(object);
                    break;
                // Numeric codes are compared as strings. Many of these family codes call fromJson
                // on the top-level object, but several further down unwrap KEY_DATA or "info", so
                // check each case before copying one.
                case "505":/*家族送礼物*/
                    attachment = new FamilySendGiftAttachment(action);
                    attachment.fromJson(object);
                    break;
                // Both codes build the same class, and the code handed to the constructor is what
                // tells them apart.
                case "510":
                case "514":/*家族送红包*/
                    attachment = new FamilyRedEnvelopeAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "511":
                    attachment = new FamilySendAirDropAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "512":
                    attachment = new FamilyRcvAirDropAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "515":
                    attachment = new FamilyRedEnvelopeMsgAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "527":
                    attachment = new FamilyColorNotifyMsgAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "RCV_CP_BLIND_BOX":
                    attachment = new ReceivedBlindGiftAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "DISCOUNT_DAY_NOTICE":
                    attachment = new DiscountDayNoticeAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "SEND_CRONY_GIFT":
                    attachment = new ReceivedCFBlindGiftAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                // Both labels build one class from the whole object and pass along whichever of
                // the two codes arrived.
                case "shielding":
                case "cancel_shielding":
                    attachment = new BlackMsgAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "578":
                case "577":
                    attachment = new FamilyAnnounceAttachment(action);
                    attachment.fromJson(object);
                    break;
                // Many family codes funnel into one class that is given the whole object. Adding a
                // label here is enough to route a new code. A code listed in two places would not
                // compile, because Java requires switch labels to be unique.
                case "532":
                case "533":
                case "502":
                case "506":
                case "501":
                case "513":
                case "503":
                case "507":
                case "535":
                case "536":
                case "541":
                case "590":
                case "591":
                case "592":
                case "593":
                case "594":
                case "516":
                case "517":
                case "543":
                case "544":
                case "595":
                case "596":
                case "525":
                case "526":
                case "357":
                case "358":
                case "528":
                case "529":
                case "560":
                case "561":
                case "562":
                case "563":
                case "564":
                case "566":
                case "568":
                case "545":
                case "546":
                case "579":
                case "587":
                case "580":
                    attachment = new FamilyActionAttachment(action);
                    attachment.fromJson(object);
                    break;
                // Same shape as the list above, but these three codes go to a different class.
                case "518":
                case "565":
                case "569":
                    attachment = new FamilyMuteActionAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "570":
                    attachment = new PelvoTroSaveActionAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "520":
                    attachment = new FamilySetOlderActionAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "519":
                    attachment = new FamilyEnterAnimAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "521":/*家族频道房间踢人*/
                    attachment = new FamilyKickOutActionAttachment(action);
                    attachment.fromJson(object);
                    break;
                // The three upper-case variants share this class and unwrap KEY_DATA. The
                // lower-case "smash_golden_tiger" codes further down also unwrap it, but they
                // build a different class.
                case "SMASH_GOLD_TIGER":
                case "SMASH_GOLD_TIGER_V3":
                case "SMASH_GOLD_TIGER_V2":
                    attachment = new FamilyGoldenTigerNitifyCPActionAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "508":
                    attachment = new JoinFamilyAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "540":
                    attachment = new FamilyTeamInviteAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "542":
                    attachment = new FamilyShareAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "509":
                    attachment = new FamilyInterceptedMsgAttachment(action);
                    attachment.fromJson(object);
                    break;
                // Three session-invite codes share one class. It is fed the unwrapped KEY_DATA and
                // given whichever code arrived.
                case "cp_msg_invite":
                case "family_team_p2p_pop_msg":
                case "vm_invite_msg":
                    attachment = new InviteOnMicBySessionAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                // "522" and "523" call parseData on the whole object, while most neighbouring
                // numeric cases call fromJson.
                case "522":
                    attachment = new FamilyCpUpgradeAttachment(action);
                    attachment.parseData(object);
                    break;
                case "523":
                    attachment = new FamilyCpUpgradeSuccessAttachment(action);
                    attachment.parseData(object);
                    break;
                // Four ceremony codes share one class, which reads from the top-level object.
                case "SEND_SILVER_CP_SUCCESS":
                case "SEND_SILVER_CP_RITE":
                case "SEND_ONLY_CP_SUCCESS":
                case "SEND_ONLY_CP_RITE":
                    attachment = new CpCeremonyAttachment(action);
                    attachment.parseData(object);
                    break;
                case "send_gift_switch_anim":
                case "golden_tiger_special_draw":
                    attachment = new GiftSwitchAttachment(action);
                    attachment.parseData(object);
                    break;
                case "OFFICIAL_ANNOUNCE_WATCH":
                    attachment = new OfficialAnnounceWatchAttachment(action);
                    attachment.parseData(object);
                    break;
                // Unlike the other cases, this one checks for a missing KEY_DATA itself. It sends
                // a report that includes the raw json and returns null at once, so the attachment
                // class never receives null.
                case "LUCKY_GIFT_LEADER_NOTICE":
                    JSONObject belriLorLeaderAttachment = object.getJSONObject(KEY_DATA);
                    if (null == belriLorLeaderAttachment) {
                        Reporter.INSTANCE.report("幸运礼包小组长弹窗信令缺少 data 字段, json:" + json);
                        return null;
                    } else {
                        attachment = new BelriLorLeaderAttachment(action);
                        attachment.fromJson(belriLorLeaderAttachment);
                    }
                    break;
                // Same null guard and early return as the previous case, with its own report text.
                case "LUCKY_GIFT_TASK_UPDATE":
                    JSONObject belriLorTaskUpdateAttachment = object.getJSONObject(KEY_DATA);
                    if (null == belriLorTaskUpdateAttachment) {
                        Reporter.INSTANCE.report("幸运礼包任务进度信令缺少 data 字段, json:" + json);
                        return null;
                    } else {
                        attachment = new BelriLorTaskUpdateAttachment(action);
                        attachment.fromJson(belriLorTaskUpdateAttachment);
                    }
                    break;
                // Same null guard and early return again. Only these three lucky-gift cases report
                // a missing payload.
                case "LUCKY_GIFT_ON_MIC_INVITE":
                    JSONObject belriLorOnMicInviteAttachment = object.getJSONObject(KEY_DATA);
                    if (null == belriLorOnMicInviteAttachment) {
                        Reporter.INSTANCE.report("幸运礼包上麦邀请信令缺少 data 字段, json:" + json);
                        return null;
                    } else {
                        attachment = new BelriLorOnMicInviteAttachment(action);
                        attachment.fromJson(belriLorOnMicInviteAttachment);
                    }
                    break;
                case "CHURCH_APPOINTMENT_INVITATION":
                    attachment = new ChurchInvitationAttachment(action);
                    attachment.parseData(object);
                    break;
                case "CHURCH_APPOINTMENT_HOST_ORDER":
                    attachment = new ChurchHostOrderAttachment(action);
                    attachment.parseData(object);
                    break;
                case "SEND_GAME_CARD":
                    attachment = new GameCardAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                // "35" is matched as text, like the other numeric codes.
                case "35":
                    attachment = new GameCardActionAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "action_share_room":
                case "action_share_cp_pk_room":
                    attachment = new ShareRoomAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                // These two codes read their payload from the "info" key, not KEY_DATA. A message
                // that nests it under KEY_DATA instead hands parseData null.
                case "550":
                case "556":
                    attachment = new GroupShareRoomAttachment(action);
                    object = object.getJSONObject("info");
                    attachment.parseData(object);
                    break;
                case "524":
                    attachment = new FamilyGroupKickOutActionAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "family_night_activity_share":/*家族房派对*/
                    attachment = new FamilyActiveShareAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "INTERFACE_MESSAGE":
                    attachment = new QuestionnaireAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "FAMILY_ROOKIE_ACTIVITY":
                    attachment = new FamilyRookieNotifyAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "PUNISH_MESSAGE":
                    attachment = new PkSaveFamilyAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "571":
                    attachment = new FamilyRedPacketRainFinishNotifyMsgAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "smash_golden_tiger":
                case "smash_golden_tiger_v3":
                    attachment = new FamilyGoldenTigerActionAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "611":
                    attachment = new FamilyGoldenTigerExchangeAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "610":
                    attachment = new FamilyGoldenTigerDrawingAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "family_hit_golden_tiger_enter_or_exit":
                    attachment = new FamilyGoldenTigerEnterOrExitAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "547":
                    attachment = new FamilyGameChannelGameResultAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                // "5500" and "5505" pass the whole object, while "5501" and "5502" below unwrap
                // KEY_DATA.
                case "5500":
                case "5505":
                    attachment = new FamilyRoomGiftExpiredAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "5501":
                case "5502":
                    attachment = new FamilyRoomGameChannelMicChangeAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "548":
                    attachment = new FamilyGameChannelStatusAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "549":
                    attachment = new FamilyRoomSwitchAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "comment_popup": /*弹幕评分*/
                    attachment = new MarketScoreAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "cp_hug_msg"://拥抱信令
                    attachment = new CpHugAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "cp_hug_success"://拥抱成功信令
                    attachment = new CpHugSuccess(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "cpspace_onmic_notice"://cp空间 参与我们的系统公告信令
                    attachment = new CPHugInviteAttach();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                // Three codes share one class, given the whole object and the code that arrived.
                case "5520":
                case "5521":
                case "5522":
                    attachment = new GameSwitchConfirmAttachment(action);
                    attachment.fromJson(object);
                    break;
                case "ONLY_CP_REVIEW":
                    attachment = new CPReviewAttach();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "cp_paste_msg":
                    attachment = new CpTaskFaceAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "cp_paste_success":
                    attachment = new CpTaskFaceSuccessAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                // "581" passes the whole object and passes no code to the constructor, unlike the
                // family codes around it.
                case "581":
                    attachment = new CpTaskTouchFaceAttachment();
                    attachment.fromJson(object);
                    break;
                case "RECV_KIN_EGG":
                    attachment = new ReceivedGashaponGiftAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "lottery_notify_da_jiang": /*幸运礼包中大奖*/
                    attachment = new LotteryAddressAttach();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                // FamilyShareAttachment is also built for "542", but there through fromJson on the
                // whole object. Here it gets parseData on the unwrapped KEY_DATA.
                case "family_team_share":
                    attachment = new FamilyShareAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "banquet_card": /*宴会邀请卡*/
                    attachment = new BanquetInviteAttach();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.fromJson(object);
                    break;
                case "584":
                case "585":/*圣诞树*/
                    attachment = new FamilyChristmasTreeAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "586":/*问卷调查*/
                    attachment = new FamilySurveyAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "INVITE_JOIN_UNION":/*公会事件消息*/
                    attachment = new InviteJoinUnionAttachment(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "recruit_on_mic":/*家族上麦招募置顶消息*/
                    attachment = new InviteNewGuestAttachment();
                    attachment.fromJson(object);
                    break;
                case "P2P_SYSTEM":/*主帅积分笔记*/
                    attachment = new MasterntegralINoteAttachment();
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                case "birthday_party_invite_cp_to_pay":/*CP发出生日会邀请弹窗显示信令 */
                    attachment = new CpHelpStartPartyAttach(action);
                    object = object.getJSONObject(KEY_DATA);
                    attachment.parseData(object);
                    break;
                // Built with typeFinal, which equals action, and given no parse call.
                case "626": /*麦上专属礼物已修改*/
                    attachment = new FamilyMicGiftUpdateAttachment(typeFinal);
                    break;
            }
        } catch (Exception e) {
            // The report carries only the exception message, not the json. printStackTrace writes
            // the trace to standard error.
            Reporter.INSTANCE.report("云信自定义消息解析异常 errMsg:" + e.getMessage());
            attachment = null;
            e.printStackTrace();
        }
        // Null here means no case matched or an exception was caught. The lucky-gift guards return
        // null before reaching this line.
        return attachment;
    }


    /**
     * Builds {"KEY_TYPE":type,"KEY_DATA":payload} and writes no "action" key, so parse falls back
     * to KEY_TYPE. For example, packData("sticker", data) is routed to the sticker case, with data
     * as its object.
     */
    public static String packData(String type, JSONObject jsonObject) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // A null payload leaves the key out, and cases that unwrap KEY_DATA then receive null on
        // the parse side.
        if (jsonObject != null)
            object.put(KEY_DATA, jsonObject);

        return object.toJSONString();
    }

    /**
     * Writes the action argument under KEY_TYPE and the type argument under "action". On parse,
     * the "action" value wins unless it is empty or "VOICE_CHANNEL_ACTION". For example,
     * packData("VOICE_CHANNEL_ACTION", "JoinRoom", data) yields
     * {"KEY_TYPE":"JoinRoom","action":"VOICE_CHANNEL_ACTION",...}, which parse routes to
     * "JoinRoom".
     */
    public static String packData(String type, String action, JSONObject jsonObject) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, action);
        object.put(KEY_ACTION, type);
        // As in the other overload, a null payload is left out rather than written.
        if (jsonObject != null)
            object.put(KEY_DATA, jsonObject);

        return object.toJSONString();
    }

}
