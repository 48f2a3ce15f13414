/*
 * Builds the extra payload map for an IM message so that tapping its push notification opens the
 * matching chat. getPushPayload hands the message to buildPayload, which takes the session type
 * value and a target id from getTargetId and formats a plain scheme link from them. It then fills
 * top-level keys plus hwField, honorField, vivoField and oppoField sections. Only hwField and
 * honorField carry the intent-scheme string from buildIntentUri; the static appType picks
 * channel_id through getChannelId.
 */
package com.lannevel.lib.avchat.netease.im;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushPayloadBuilder {
    /**
     * Both buildPayload and buildIntentUri append "&sessionID=<id>&sessionType=<value>" to this
     * base, so both link forms name the same session.
     */
    private final String schemeUri = "appscheme://app.example?scheme_type=push&target_activity=session";

    /**
     * Static, so one value is shared by every instance; while it is null or empty, payloads get no
     * channel_id.
     */
    public static String appType;

    /**
     * 构建推送payload
     */
    private Map<String, Object> buildPayload(IMMessage imMessage) {
        // A null message yields null, not an empty map, and getPushPayload passes that on
        // unchanged.
        if (imMessage == null) {
            return null;
        }
        //要发送的payload消息
        HashMap<String, Object> pushPayload = new HashMap<>();

        int typeValue = imMessage.getSessionType().getValue();
        //聊天的类型
        pushPayload.put("sessionType", typeValue);

        //会话id
        String targetId = getTargetId(imMessage);
        // For types other than Team and P2P the id is "", so sessionID is omitted here, yet the
        // links still get an empty value, e.g. "...&sessionID=&sessionType=" plus the type value.
        if (!TextUtils.isEmpty(targetId)) {
            pushPayload.put("sessionID", targetId);
        }

        //点击通知后打开会话页面的链接
        String intentUri = String.format(schemeUri + "&sessionID=%s&sessionType=%s", targetId, typeValue);

        //华为推送
        putHwField(pushPayload,typeValue,targetId);
        //荣耀推送
        putHonorField(pushPayload,typeValue,targetId);
        //vivo推送
        HashMap hashMap = new HashMap();
        // skipContent takes the plain scheme link, not the intent-scheme string used by hwField
        // and honorField.
        hashMap.put("classification", 1);
        hashMap.put("skipType", 4);
        hashMap.put("skipContent", intentUri);

        pushPayload.put("vivoField", hashMap);

        // An empty channel id leaves the key out rather than sending "".
        if (!getChannelId().isEmpty()) {
            pushPayload.put("channel_id", getChannelId());
        }

        pushPayload.put("notify_effect", 2);

        pushPayload.put("intent_uri", intentUri);

        //oppo推送
        HashMap hashMapOppo = new HashMap();
        // This channel id is fixed and does not depend on appType.
        hashMapOppo.put("channel_id", "private_chat_channel");
        hashMapOppo.put("click_action_type", 5);
        hashMapOppo.put("click_action_url", intentUri);

        pushPayload.put("oppoField", hashMapOppo);

        return pushPayload;
    }


    /**
     * Team uses the session id, P2P uses the sender's account, and any other type leaves "".
     */
    private String getTargetId(IMMessage message) {
        String targetId = "";
        if (message.getSessionType() == SessionTypeEnum.Team) {
            targetId = message.getSessionId();
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            targetId = message.getFromAccount();
        }
        return targetId;
    }

    /**
     * 根据应用类型返回推送的渠道id，未知类型返回空串
     */

    private String getChannelId() {
        // Needed because a switch on a null String throws NullPointerException; unknown values
        // also reach default and give "".
        if (appType == null || appType.isEmpty()) {
            return "";
        }
        switch (appType) {
            case "jinquan":
                return "103123";
            case  "jinquan_leader":
                return "103127";
            case "jinquan_jisuban":
                return "103128";
            case "kaituan":
                return "103129";
            case "kaituan_pro":
                return "103130";
            case "qqyy":
                return "103131";
            case "yibo":
                return "103141";
            default:
                return "";
        }
    }

    //构建intent
    private String buildIntentUri(int sessionType, String targetId) {
        // Wraps the link in an ACTION_VIEW intent with FLAG_ACTIVITY_CLEAR_TOP and serializes it
        // with URI_INTENT_SCHEME, so the returned "intent:" string carries data, action and flag.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String intentUri = String.format(schemeUri + "&sessionID=%s&sessionType=%s", targetId, sessionType);
        intent.setData(Uri.parse(intentUri));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent.toUri(Intent.URI_INTENT_SCHEME);
    }

    /**
     * 荣耀推送参数
     */
    private void putHonorField(Map<String, Object> pushPayload, int sessionType, String targetId) {
        JSONObject notificationObject = new JSONObject();
        JSONObject clickActionObj = new JSONObject();
        JSONObject androidObject = new JSONObject();
        //唤起第三方页面
        try {
            // honorField is put into the map only after every step succeeds, so a JSONException
            // leaves the key absent rather than half built.
            clickActionObj.putOpt("type",1)
                    .putOpt("intent",buildIntentUri(sessionType,targetId));
            notificationObject.putOpt("clickAction",clickActionObj)
                    .putOpt("importance","NORMAL");
            androidObject.putOpt("notification",notificationObject);

            pushPayload.put("honorField", androidObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 华为推送参数
     */
    private void putHwField(Map<String, Object> pushPayload, int sessionType, String targetId) {
        String intentUri = buildIntentUri(sessionType, targetId);
        JSONObject clickActionObj = new JSONObject();
        JSONObject messageObj = new JSONObject();
        JSONObject androidObj = new JSONObject();
        try {
            // Builds {click_action: {type, intent}, androidConfig: {category}}; hwField is
            // likewise added last, so a JSONException skips it entirely.
            clickActionObj.putOpt("type", 1)
                    .putOpt("intent", intentUri);

            messageObj.putOpt("click_action", clickActionObj);

            androidObj.put("category", "IM");

            messageObj.put("androidConfig", androidObj);
            pushPayload.put("hwField", messageObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 消息摘要
     */
    public String getMessageSummary(IMMessage imMessage) {
        String msgSummary = null;
        // Only image, audio and video get a label; every other type returns null.
        switch (imMessage.getMsgType()) {
            case image:
                msgSummary = "[图片]";
                break;
            case audio:
                msgSummary = "[语音]";
                break;
            case video:
                msgSummary = "[视频]";
                break;
        }
        return msgSummary;
    }

    /**
     * Each call builds a new map.
     */
    public Map<String, Object> getPushPayload(IMMessage message) {
        return buildPayload(message);
    }
}
