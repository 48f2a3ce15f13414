/*
 * Carries a message text and a scene string under the keys msg and scene. The SCENE_ constants are
 * scene values declared here but never compared inside the class.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class RichMicAttachment extends CustomAttachment {
    public static final String RICH_TEXT = "RICH_TEXT";
    //敏感词场景
    public static final String SCENE_SENSITIVE_CASH_WORDS = "SensitiveCashWords";
    public static final String SCENE_SENSITIVE_WORDS = "SensitiveWords";

    private String msg;
    private final String KEY_MSG = "msg";
    private final String KEY_SCENE = "scene";
    /**
     * The "default" value applies only to locally built instances. parseData always overwrites it.
     */
    private String scene = "default";

    public RichMicAttachment(String type) {
        super(type);
    }

    public String getMsg() {
        return msg;
    }

    public String getScene() {
        return scene;
    }

    @Override
    protected JSONObject packData() {
        JSONObject packJson = new JSONObject();
        packJson.put(KEY_MSG, msg);
        packJson.put(KEY_SCENE, scene);
        return packJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Both reads are unconditional, so a missing key yields null and does not keep the current
        // value. A parsed scene can therefore be null instead of "default".
        msg = data.getString(KEY_MSG);
        scene = data.getString(KEY_SCENE);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
