// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The messages the builders make and the server stores: a 1:1 message or a chat-room message. */
public class LocalMessage implements ChatRoomMessage {
    private final String uuid;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private String fromAccount;
    private String fromNick;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private String content;
    private long time;
    private long serverId;
    private MsgAttachment attachment;
    private CustomMessageConfig config;
    private CustomChatRoomMessageConfig chatRoomConfig;
    private ChatRoomMessageExtension extension;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private String pushContent;
    private Map<String, Object> pushPayload;
    private MemberPushOption memberPushOption;
    private NIMAntiSpamOption antiSpamOption;
    private String env;
    private int subtype;
    private boolean msgAck;
    /** The attachment's text as it traveled, also when the app's parser made no attachment of it. */
    private String attachStr;

    public LocalMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this(UUID.randomUUID().toString(), sessionId, sessionType, msgType);
    }

    private LocalMessage(String uuid, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
    }

    /**
     * The message as the server keeps and hands it on: the same fields, the attachment rebuilt from
     * its text (custom ones through the app's parser), the maps copied.
     */
    LocalMessage copy(LocalServer server) {
        LocalMessage c = new LocalMessage(uuid, sessionId, sessionType, msgType);
        c.fromAccount = fromAccount;
        c.fromNick = fromNick;
        c.direct = direct;
        c.status = status;
        c.attachStatus = attachStatus;
        c.content = content;
        c.time = time;
        c.serverId = serverId;
        c.attachStr = getAttachStr();
        c.attachment = server.rebuildAttachment(msgType, c.attachStr);
        c.config = config;
        c.chatRoomConfig = chatRoomConfig;
        c.extension = extension;
        c.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
        c.localExtension = localExtension == null ? null : new HashMap<>(localExtension);
        c.pushContent = pushContent;
        c.pushPayload = pushPayload == null ? null : new HashMap<>(pushPayload);
        c.memberPushOption = memberPushOption;
        c.antiSpamOption = antiSpamOption;
        c.env = env;
        c.subtype = subtype;
        c.msgAck = msgAck;
        return c;
    }

    public void setTime(long time) {
        this.time = time;
    }

    void setServerId(long serverId) {
        this.serverId = serverId;
    }

    void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    void setChatRoomMessageExtension(ChatRoomMessageExtension extension) {
        this.extension = extension;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    /**
     * Every message reports client type 1 here, whoever sent it; the NIM SDK reports the type of
     * client the sender used.
     */
    @Override
    public int getFromClientType() {
        return 1;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public long getServerId() {
        return serverId;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
        this.attachStr = null;
    }

    @Override
    public String getAttachStr() {
        return attachStr != null ? attachStr : ChatRoomMessage.super.getAttachStr();
    }

    void setAttachStr(String attachStr) {
        this.attachStr = attachStr;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public CustomChatRoomMessageConfig getChatRoomConfig() {
        return chatRoomConfig;
    }

    @Override
    public void setChatRoomConfig(CustomChatRoomMessageConfig config) {
        this.chatRoomConfig = config;
    }

    @Override
    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }

    @Override
    public boolean isHighPriorityMessage() {
        return false;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return memberPushOption;
    }

    @Override
    public void setMemberPushOption(MemberPushOption memberPushOption) {
        this.memberPushOption = memberPushOption;
    }

    @Override
    public NIMAntiSpamOption getNIMAntiSpamOption() {
        return antiSpamOption;
    }

    @Override
    public void setNIMAntiSpamOption(NIMAntiSpamOption antiSpamOption) {
        this.antiSpamOption = antiSpamOption;
    }

    /**
     * This flag and the force-upload flag below are dropped here; the NIM SDK keeps them and
     * applies them when the message is sent, matching the text against client-side antispam rules
     * and uploading the file again even when it already has a link.
     */
    @Override
    public void setClientAntiSpam(boolean clientAntiSpam) {
    }

    @Override
    public void setForceUploadFile(boolean forceUpload) {
    }

    @Override
    public String getEnv() {
        return env;
    }

    @Override
    public void setEnv(String env) {
        this.env = env;
    }

    @Override
    public int getSubtype() {
        return subtype;
    }

    @Override
    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    @Override
    public void setMsgAck() {
        msgAck = true;
    }

    @Override
    public boolean needMsgAck() {
        return msgAck;
    }

    /**
     * The read-receipt state is fixed here (false, then 0 and 0 in the two team counts); the NIM
     * SDK reports whether a receipt went out for the message and how many team members have and
     * have not read it.
     */
    @Override
    public boolean hasSendAck() {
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

    @Override
    public boolean isRemoteRead() {
        return status == MsgStatusEnum.read;
    }
}
