/*
 * Turns a raw attachment JSON string into a CustomAttachment subclass chosen by a type string, and
 * builds the outgoing JSON envelope. The type comes from the "action" key, falling back to
 * "KEY_TYPE". Sticker attachments read from a nested "KEY_DATA" object; the other known types
 * parse from the top-level object. Any exception is printed and swallowed, and whatever attachment
 * was built so far, possibly null, is returned.
 */
package com.netease.nim.uikit.business.chatroom.custom;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.extension.StickerAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息解析器
 *
 */

public class CustomAttachParser implements MsgAttachmentParser {

    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_DATA = "KEY_DATA";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);// 解析得到type类型，根据不同类型解析自定义消息:
            String type = object.getString("action");
            // isEmpty is true for a missing or empty action value, so the fallback key is tried.
            if (TextUtils.isEmpty(type)) {
                type = object.getString("KEY_TYPE");
            }
            // If both keys are missing, type is null and switching on a null String throws
            // NullPointerException, which the catch turns into a null result. An unknown type
            // matches no case and also gives null.
            switch (type) {
                case "sticker":
                    JSONObject data = object.getJSONObject("KEY_DATA");
                    attachment = new StickerAttachment();
                    // Returns at once, so the top-level parseData call below is never applied to
                    // sticker attachments.
                    attachment.fromJson(data);
                    return attachment;
                case "last_message":
                    attachment = new LastMessageAttachment(type);
                    break;
                case "recall_message":
                    attachment = new RecallMessageAttachment(type);
                    break;
                case "give_reward":
                    attachment = new GiveRewardAttachment(type);
                    break;
                case "ban_user":
                    attachment = new BanUserAttachment(type);
                    break;
                case "kick_user":
                    attachment = new KickUserAttachment(type);
                    break;
            }
            if (attachment != null) {
                // Every non-sticker type reads its keys straight from the top-level object, not
                // from KEY_DATA.
                attachment.parseData(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }

    /**
     * For example, packData("sticker", null) gives {"KEY_TYPE":"sticker"}; passing a data object
     * adds a KEY_DATA member that holds it.
     */
    public static String packData(String type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
