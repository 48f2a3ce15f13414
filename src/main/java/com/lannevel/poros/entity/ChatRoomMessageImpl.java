/*
 * Turns one JSON chat-room history record into an object that meets the ChatRoomMessage interface,
 * so it can go to code that expects ordinary messages. parseJson is the only method that fills
 * state. It sets sender, time, room, uuid, extension, status and direction, then picks a message
 * type and attachment from the msgType string. Most setters do nothing, and many getters return
 * null, false or 0. setContent, setAttachment and setStatus are the only setters that store their
 * argument.
 */
package com.lannevel.poros.entity;

import android.util.Log;

import com.lannevel.poros.utils.AccountUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.custom.CustomAttachParser;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.util.Map;

import org.json.JSONObject;

public class ChatRoomMessageImpl implements ChatRoomMessage {

    /**
     * 消息控制信息
     */
    private CustomChatRoomMessageConfig chatRoomMessageConfig;
    private ChatRoomMessageExtension chatRoomMessageExtension;
    private MsgAttachment attachment;
    private long msgTimestamp;
    /**
     * The raw msgType string from the record, kept beside the mapped msgTypeEnum and returned by
     * getOriginMsgType.
     */
    private String msgType;
    /**
     * 消息类型
     */
    private MsgTypeEnum msgTypeEnum;
    /**
     * parseJson sets this by comparing the sender with the logged-in account; setDirect does not
     * change it.
     */
    private MsgDirectionEnum msgDirectionEnum;
    private String fromAccount;

    private String fromNick;

    private String content;

    private String roomId;
    /**
     * 消息全局唯一标识
     */
    private String uuid;

    /**
     * parseJson sets this to success, and setStatus can change it.
     */
    private MsgStatusEnum msgStatusEnum;

    /**
     * Ignored; getAttachStatus always returns null.
     */
    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {

    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null before parseJson runs, and undef for an unrecognised msgType.
     */
    @Override
    public MsgTypeEnum getMsgType() {
        return msgTypeEnum;
    }

    public String getOriginMsgType() {
        return msgType;
    }

    /**
     * Never reports two messages as the same, so every comparison through this method treats them
     * as distinct.
     */
    @Override
    public boolean isTheSame(IMMessage imMessage) {
        return false;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment msgAttachment) {
        this.attachment = msgAttachment;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return null;
    }

    @Override
    public void setConfig(CustomMessageConfig customMessageConfig) {

    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return null;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> map) {

    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return null;
    }

    @Override
    public void setLocalExtension(Map<String, Object> map) {

    }

    /**
     * The room id from the record serves as the session id.
     */
    @Override
    public String getSessionId() {
        return roomId;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return msgDirectionEnum;
    }

    @Override
    public void setDirect(MsgDirectionEnum msgDirectionEnum) {

    }

    @Override
    public MsgStatusEnum getStatus() {
        return msgStatusEnum;
    }

    @Override
    public void setStatus(MsgStatusEnum msgStatusEnum) {
        this.msgStatusEnum = msgStatusEnum;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    /**
     * Does nothing; the sender comes only from parseJson.
     */
    @Override
    public void setFromAccount(String fromAccount) {

    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    /**
     * Always 0. parseJson reads the record's fromClientType but does not keep it.
     */
    @Override
    public int getFromClientType() {
        return 0;
    }

    @Override
    public long getTime() {
        return msgTimestamp;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public void setMsgAck() {

    }

    @Override
    public boolean needMsgAck() {
        return false;
    }

    @Override
    public boolean hasSendAck() {
        return false;
    }

    @Override
    public boolean isRemoteRead() {
        return false;
    }

    @Override
    public void setClientAntiSpam(boolean isClientAntiSpam) {

    }

    @Override
    public Map<String, Object> getPushPayload() {
        return null;
    }

    @Override
    public void setPushPayload(Map<String, Object> map) {

    }

    @Override
    public String getPushContent() {
        return null;
    }

    @Override
    public void setPushContent(String content) {

    }

    @Override
    public void setForceUploadFile(boolean needForceUpload) {

    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return null;
    }

    @Override
    public void setMemberPushOption(MemberPushOption pushOption) {

    }

    @Override
    public NIMAntiSpamOption getNIMAntiSpamOption() {
        return null;
    }

    @Override
    public void setNIMAntiSpamOption(NIMAntiSpamOption antiSpamOption) {

    }

    /**
     * The empty config object created by parseJson; null before it runs.
     */
    @Override
    public CustomChatRoomMessageConfig getChatRoomConfig() {
        return chatRoomMessageConfig;
    }

    @Override
    public void setChatRoomConfig(CustomChatRoomMessageConfig chatRoomMessageConfig) {

    }

    @Override
    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return chatRoomMessageExtension;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return null;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return null;
    }

    @Override
    public boolean isHighPriorityMessage() {
        return false;
    }

    @Override
    public int getTeamMsgAckCount() {
        return 0;
    }

    @Override
    public int getTeamMsgUnAckCount() {
        return 0;
    }

    /**
     * Fills this object from one history record and returns it for chaining. Missing keys read as
     * empty strings or 0 through the opt getters. Any exception is printed and swallowed. Fields
     * set before the failure keep their values and later ones stay null, so the returned object
     * may be only partly filled.
     */
    public IMMessage parseJson(JSONObject json) {
        try {
            fromAccount = json.optString("fromAccount");
            String fromAvator = json.optString("fromAvator");
            fromNick = json.optString("fromNick");
            msgTimestamp = json.optLong("msgTimestamp");
            long roleInfoTimetag = json.optLong("roleInfoTimetag");
            roomId = json.optString("roomId");
            msgType = json.optString("msgType");
            String attach = json.optString("attach");
            // Sender avatar, nick and role time tag are stored in the extension that
            // getChatRoomMessageExtension returns.
            chatRoomMessageExtension = new ChatRoomMessageExtension();
            chatRoomMessageExtension.setSenderAvatar(fromAvator);
            chatRoomMessageExtension.setSenderNick(fromNick);
            chatRoomMessageExtension.setRoleInfoTimeTag(roleInfoTimetag);
            chatRoomMessageConfig = new CustomChatRoomMessageConfig();
            // History records are treated as delivered, so the status is success.
            msgStatusEnum = MsgStatusEnum.success;
            uuid = json.optString("msgidClient");
            String resendFlag = json.optString("resendFlag");
            String fromClientType = json.optString("fromClientType");
            String eventType = json.optString("eventType");
            String role_name = json.optString("role_name");
            String role_color = json.optString("role_color");
            NimUIKit.putUserId(fromAccount, role_name, role_color);
            // A message whose sender equals the logged-in IM account is outgoing; all others are
            // incoming. A null current user throws here, and the catch below handles it.
            if (fromAccount.equals(AccountUtil.INSTANCE.getUserInfo().getIm_account())) {
                msgDirectionEnum = MsgDirectionEnum.Out;
            } else {
                msgDirectionEnum = MsgDirectionEnum.In;
            }

            // A record with no msgType gives an empty string. It falls to the default case, and
            // attachment stays null.
            switch (msgType) {
                case "AUDIO":
                    msgTypeEnum = MsgTypeEnum.audio;
                    attachment = new AudioAttachment(attach);
                    break;

                case "CUSTOM":
                    msgTypeEnum = MsgTypeEnum.custom;
                    CustomAttachParser customAttachParser = new CustomAttachParser();
                    // Logs the raw custom attachment JSON at error level before parsing.
                    Log.e("SSSS",attach);
                    attachment =  customAttachParser.parse(attach);
                    break;
                case "TEXT":
                    msgTypeEnum = MsgTypeEnum.text;
                    // The anonymous attachment returns the raw attach string for any toJson call,
                    // and the same string becomes the message content.
                    attachment = new MsgAttachment() {

                        @Override
                        public String toJson(boolean send) {
                            return attach;
                        }
                    };
                    content = attach;

                    break;
                // IMAGE and PICTURE both map to an image message.
                case "IMAGE":
                case "PICTURE":
                    msgTypeEnum = MsgTypeEnum.image;
                    attachment =  new ImageAttachment(attach);
                    break;

                case "VIDEO":
                    msgTypeEnum = MsgTypeEnum.video;
                    attachment = new VideoAttachment(attach);
                    break;
                default:
                    msgTypeEnum = MsgTypeEnum.undef;
                    break;

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return this;
    }

}
