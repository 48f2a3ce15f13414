/*
 * Turns a JSON message record into an object that satisfies the IM SDK's IMMessage interface, so
 * the record can be handled like a native SDK message. parseJson fills the fields: the sender, the
 * session and the body come straight from the JSON, the direction from a comparison with the
 * logged-in account, the status and the remote extension from ext_json, and the type and the
 * attachment from msgType and attach. The getters then return those fields. Among the overridden
 * setters only setRemoteExtension stores its argument, and many other interface methods return
 * null, zero or false. toMap and toList turn nested JSON into plain maps and lists, and equality
 * and hashing use the uuid alone.
 */
package com.lannevel.poros.entity;

import android.text.TextUtils;

import com.lannevel.im.kit.custom.ConnectedAttachment;
import com.lannevel.im.kit.custom.CustomAttachParser;
import com.lannevel.im.kit.custom.RoomActionAttachment;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.utils.ErrorLogger;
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
import com.netease.nimlib.sdk.msg.model.MsgThreadOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import im.attachment.parser.CustomMessageParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMMessageImpl implements IMMessage {

    private MsgDirectionEnum msgDirectionEnum;
    private MsgTypeEnum msgTypeEnum;
    /**
     * Starts as success, so a message whose JSON has no ext_json reports success, because
     * parseJson changes the status only when ext_json is present.
     */
    private MsgStatusEnum msgStatusEnum = MsgStatusEnum.success;
    private String fromAccount;
    private String sessionId;
    private String body;
    private String uuid;
    private String fromNick;
    private long msgTimestamp;
    private MsgAttachment attachment;
    /**
     * Holds the remote extension: parseJson builds it from ext_json with toMap, and
     * getRemoteExtension returns it.
     */
    private Map<String, Object> map;

    /**
     * Raw type string from the JSON, which parseJson may replace with "TEXT" before switching on
     * it to choose msgTypeEnum.
     */
    private String msgType;
    /**
     * Copied from the JSON key of the same name and false when the key is absent; is_recall below
     * works the same way.
     */
    private boolean gift_unread;

    private boolean is_recall;

    public boolean isGift_unread() {
        return gift_unread;
    }

    public boolean isIs_recall() {
        return is_recall;
    }

    public void setGift_unread(boolean gift_unread) {
        this.gift_unread = gift_unread;
    }

    public void setIs_recall(boolean is_recall) {
        this.is_recall = is_recall;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {

    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {

    }

    @Override
    public void setFromAccount(String fromAccount) {

    }

    @Override
    public void setContent(String content) {

    }

    @Override
    public void setAttachment(MsgAttachment attachment) {

    }

    @Override
    public void setConfig(CustomMessageConfig config) {

    }

    @Override
    public void setPushContent(String pushContent) {

    }

    @Override
    public void setPushPayload(Map<String, Object> payload) {

    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatusEnum) {

    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        // parseJson installs the ext_json map through this method.
        this.map = remoteExtension;
    }


    @Override
    public void setYidunAntiSpamExt(String antiSpamContentExt) {

    }

    @Override
    public void setYidunAntiCheating(String ynAntiCheatingInfo) {

    }

    @Override
    public void setMemberPushOption(MemberPushOption memberPushOption) {

    }

    @Override
    public void setNIMAntiSpamOption(NIMAntiSpamOption antiSpamOption) {

    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {

    }

    @Override
    public void setChecked(Boolean isChecked) {

    }

    @Override
    public void setSubtype(int subtype) {

    }

    @Override
    public void setEnv(String env) {

    }

    @Override
    public void setSessionUpdate(boolean isUpdate) {

    }

    @Override
    public void setForceUploadFile(boolean isForceUpload) {

    }

    @Override
    public Boolean isChecked() {
        return null;
    }

    @Override
    public void setClientAntiSpam(boolean isClientAntiSpam) {

    }

    @Override
    public void setMsgAck() {

    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return null;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return msgDirectionEnum;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return msgStatusEnum;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return null;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public int getFromClientType() {
        return 0;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgTypeEnum;
    }

    @Override
    public String getContent() {
        return body;
    }

    @Override
    public long getTime() {
        return msgTimestamp;
    }

    @Override
    public boolean isTheSame(NIMMessage message) {
        return false;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getAttachStr() {
        return null;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public String getPushContent() {
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return null;
    }

    @Override
    public String getEnv() {
        return null;
    }

    @Override
    public int getSubtype() {
        return 0;
    }

    @Override
    public boolean isInBlackList() {
        return false;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return null;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return map;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return null;
    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return null;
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
    public int getTeamMsgAckCount() {
        return 0;
    }

    @Override
    public int getTeamMsgUnAckCount() {
        return 0;
    }

    @Override
    public boolean isRemoteRead() {
        return false;
    }

    @Override
    public String getYidunAntiSpamRes() {
        return null;
    }

    @Override
    public String getCallbackExtension() {
        return null;
    }

    @Override
    public void setThreadOption(NIMMessage message) {

    }

    @Override
    public String getYidunAntiCheating() {
        return null;
    }

    @Override
    public NIMAntiSpamOption getNIMAntiSpamOption() {
        return null;
    }

    @Override
    public boolean isSessionUpdate() {
        return false;
    }

    @Override
    public MsgThreadOption getThreadOption() {
        return null;
    }

    @Override
    public boolean isThread() {
        return false;
    }

    @Override
    public long getQuickCommentUpdateTime() {
        return 0;
    }

    @Override
    public boolean isDeleted() {
        return false;
    }

    @Override
    public String getYidunAntiSpamExt() {
        return null;
    }

    @Override
    public long getServerId() {
        return 0;
    }


    // Returns false for connection and room action messages, which are not shown
    public boolean parseJson(JSONObject jsonObject) {


        // optString never returns null (a missing key gives ""), so fromAccount can be compared
        // below and msgType can be switched on without a null check.
        fromAccount = jsonObject.optString("fromAccount");
        uuid = jsonObject.optString("_id");
        body = jsonObject.optString("body");
        fromNick = jsonObject.optString("fromNick");
        msgType = jsonObject.optString("msgType");
        // optLong gives 0 when the timestamp key is missing.
        msgTimestamp = jsonObject.optLong("msgTimestamp");
        // The session id is read from the "to" key.
        sessionId = jsonObject.optString("to");

        is_recall = jsonObject.optBoolean("is_recall");

        gift_unread = jsonObject.optBoolean("gift_unread");


        // Direction example: if the logged-in IM account is "a1" and fromAccount is "a1", the
        // message is Out; if nobody is logged in (userInfo is null) or the accounts differ, it is
        // In.
        PorosUserInfo userInfo = AccountUtil.INSTANCE.getUserInfo();
        if (userInfo != null && fromAccount.equals(userInfo.getIm_account())) {
            msgDirectionEnum = MsgDirectionEnum.Out;
        } else {
            msgDirectionEnum = MsgDirectionEnum.In;
        }

        String attach = jsonObject.optString("attach");

        JSONObject extJson = jsonObject.optJSONObject("ext_json");


        if (extJson != null) {
            // send_fail true maps to draft, while false or a missing flag gives success, so a
            // present ext_json always decides the status.
            msgStatusEnum = extJson.optBoolean("send_fail", false) ? MsgStatusEnum.draft : MsgStatusEnum.success;
            try {
                // If conversion throws, the error is logged and the remote extension keeps its
                // earlier value (null on a fresh object), while the status set above stays.
                setRemoteExtension(toMap(extJson));
            } catch (JSONException e) {
                ErrorLogger.INSTANCE.logException(e);
                e.printStackTrace();
            }
        }


        // An empty or missing attach forces text whatever msgType said; for example msgType
        // "IMAGE" with no attach becomes a text message whose attachment returns "".
        if (TextUtils.isEmpty(attach)) {
            msgType = "TEXT";
        }

        switch (msgType) {
            case "TEXT":
                msgTypeEnum = MsgTypeEnum.text;
                // A text message's attachment only echoes the raw attach string and ignores the
                // boolean argument of toJson.
                attachment = new MsgAttachment() {
                    @Override
                    public String toJson(boolean b) {
                        return attach;
                    }
                };

                break;
            // PICTURE and IMAGE both map to image. The match is case-sensitive, so "image" in
            // lowercase falls to the default branch.
            case "PICTURE":
            case "IMAGE":

                msgTypeEnum = MsgTypeEnum.image;
                attachment = new ImageAttachment(attach);
                break;
            case "VIDEO":
                msgTypeEnum = MsgTypeEnum.video;
                attachment = new VideoAttachment(attach);
                break;
            case "AUDIO":
                msgTypeEnum = MsgTypeEnum.audio;
                attachment = new AudioAttachment(attach);
                break;
            case "CUSTOM":

                msgTypeEnum = MsgTypeEnum.custom;
                // CustomAttachParser is tried first, and CustomMessageParser only when the first
                // returns null; if neither recognises the payload, attachment stays null.
                attachment = new CustomAttachParser().parse(attach);
                if (attachment == null) {
                    attachment = CustomMessageParser.INSTANCE.parseCustomMessage(attach);
                }

                // msgTypeEnum and the attachment are already set when this returns false; the
                // result is the only signal the caller gets.
                if (attachment instanceof ConnectedAttachment || attachment instanceof RoomActionAttachment) {
                    return false;
                }
                break;
            default:
                // An unknown type leaves attachment unchanged, which is null on a freshly created
                // object.
                msgTypeEnum = MsgTypeEnum.undef;
        }


        return true;
    }


    @Override
    public int hashCode() {
        // The hash uses only uuid, matching equals; records without an _id all get uuid "" and so
        // share a hash.
        return Objects.hash(uuid);
    }


    /**
     * Converts depth-first and keeps element order; for example [1,[2],{"k":3}] becomes [1, [2],
     * {k=3}]. Other values, including JSONObject.NULL, are kept as they are.
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList();

        for (int i = 0; i < array.length(); ++i) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }

            list.add(value);
        }

        return list;
    }

    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap();
        // The result is a HashMap, so the JSON key order is not kept; nested arrays and objects
        // recurse through toList and toMap.
        Iterator keys = object.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }

            map.put(key, value);
        }

        return map;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IMMessageImpl imMessage = (IMMessageImpl) o;
        // Two messages with the same uuid are equal even when every other field differs.
        return Objects.equals(uuid, imMessage.uuid);
    }
}
