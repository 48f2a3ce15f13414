/*
 * Serves as the base for the custom attachments here: it holds the action and optional type that
 * identify a message, and keeps the raw JSON text of the last parsed payload. Body parsing is
 * delegated to parseData and body building to packData, and subclasses override both hooks. toJson
 * wraps the packed body with the action and, when present, the type.
 */
package com.lannevel.im.kit.custom;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment;

/**
 * 自定义消息基类。
 */
public abstract class CustomAttachment extends JQIMMsgAttachment {



    private final String action;

    private String type;

    private String srcJsonFroDebug;

    public CustomAttachment(String action) {
        this.action = action;
    }

    public CustomAttachment(String action, String type) {
        this.action = action;
        this.type = type;
    }

    /**
     * A null object is ignored, leaving the fields and the raw text untouched. The raw text is
     * stored only after parseData returns, so if parsing throws, it is not recorded.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
            srcJsonFroDebug = data.toJSONString();
        }
    }


    protected abstract void parseData(JSONObject data);

    public String getCustomAttachmentAction() {
        return action;
    }

    @NonNull
    @Override
    protected JSONObject packData() {
        return super.packData();
    }

    // 有 type 时连同 type 一起打包
    @Override
    public String toJson(boolean send) {
        if (!TextUtils.isEmpty(type)) {
            return CustomAttachParser.packData(action, type, packData());
        }
        return CustomAttachParser.packData(action, packData());
    }

    /**
     * Returns null until fromJson has received non-null data.
     */
    public String toSrcJsonFromServer(){
        return srcJsonFroDebug;
    }

}
