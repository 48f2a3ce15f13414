// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * A message of a session. The app implements it too (messages read from its own history data),
 * so members that not every implementation has come with a plain default.
 */
public interface IMMessage extends NIMMessage, Serializable {
    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();

    String getFromAccount();

    void setFromAccount(String fromAccount);

    String getFromNick();

    int getFromClientType();

    MsgDirectionEnum getDirect();

    void setDirect(MsgDirectionEnum direct);

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    AttachStatusEnum getAttachStatus();

    void setAttachStatus(AttachStatusEnum attachStatus);

    String getContent();

    void setContent(String content);

    long getTime();

    MsgAttachment getAttachment();

    void setAttachment(MsgAttachment attachment);

    CustomMessageConfig getConfig();

    void setConfig(CustomMessageConfig config);

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> localExtension);

    String getPushContent();

    void setPushContent(String pushContent);

    Map<String, Object> getPushPayload();

    void setPushPayload(Map<String, Object> pushPayload);

    MemberPushOption getMemberPushOption();

    void setMemberPushOption(MemberPushOption memberPushOption);

    NIMAntiSpamOption getNIMAntiSpamOption();

    void setNIMAntiSpamOption(NIMAntiSpamOption antiSpamOption);

    void setClientAntiSpam(boolean clientAntiSpam);

    void setForceUploadFile(boolean forceUpload);

    void setMsgAck();

    boolean needMsgAck();

    boolean hasSendAck();

    int getTeamMsgAckCount();

    int getTeamMsgUnAckCount();

    boolean isRemoteRead();

    /** The attachment as text, as it travels with the message. */
    default String getAttachStr() {
        MsgAttachment attachment = getAttachment();
        return attachment == null ? null : attachment.toJson(false);
    }

    default boolean isTheSame(NIMMessage message) {
        return message != null && Objects.equals(getUuid(), message.getUuid());
    }

    default boolean isTheSame(IMMessage message) {
        return isTheSame((NIMMessage) message);
    }

    /** Id given by the server once sent; 0 before. */
    default long getServerId() {
        return 0;
    }

    default String getEnv() {
        return null;
    }

    /**
     * In this stub setEnv, setSubtype, setChecked, setSessionUpdate and setThreadOption do nothing
     * unless an implementation overrides them, so their matching getters keep returning the fixed
     * default (null, 0, true), unlike the SDK, whose interface leaves these members abstract for
     * each message class to implement.
     */
    default void setEnv(String env) {
    }

    default int getSubtype() {
        return 0;
    }

    default void setSubtype(int subtype) {
    }

    default Boolean isChecked() {
        return null;
    }

    default void setChecked(Boolean checked) {
    }

    default boolean isSessionUpdate() {
        return true;
    }

    default void setSessionUpdate(boolean sessionUpdate) {
    }

    default MsgThreadOption getThreadOption() {
        return null;
    }

    default void setThreadOption(NIMMessage parent) {
    }

    default boolean isThread() {
        return false;
    }

    default long getQuickCommentUpdateTime() {
        return 0;
    }

    default boolean isDeleted() {
        return false;
    }

    default boolean isInBlackList() {
        return false;
    }

    default String getCallbackExtension() {
        return null;
    }

    default String getYidunAntiCheating() {
        return null;
    }

    default void setYidunAntiCheating(String antiCheating) {
    }

    default String getYidunAntiSpamExt() {
        return null;
    }

    default void setYidunAntiSpamExt(String antiSpamExt) {
    }

    default String getYidunAntiSpamRes() {
        return null;
    }
}
