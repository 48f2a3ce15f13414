/*
 * Reward prompt attachment whose message action comes from the constructor argument and whose base
 * type is left null. parseData reads a message, a key_type string, two optional display flags, a
 * voice URL, a toast text and a target user id. Getters expose each of these, and setters let them
 * be filled in field by field.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class GiveRewardAttachment extends CustomAttachment {
    /**
     * Payload value read from key_type; it is distinct from the base class's private type, which
     * stays null here because only the one-argument super constructor is used.
     */
    private String type;

    private String msg;

    private boolean showRecharge;

    private boolean showBuyDialog;

    private String voiceUrl;

    private String cToast;

    private String target_user_id;

    private final String KEY_MSG="msg";
    private final String KEY_TYPE="key_type";
    private final String KEY_SHOW_RECHARGE="show_recharge";
    private final String KEY_SHOW_BUY_DIALOG="show_buy_dialog";
    private final String KEY_VOICE_URL="voice_url";
    private final String KEY_C_TOAST="c_toast";

    /**
     * The argument becomes the message action, not the type field above.
     */
    public GiveRewardAttachment(String type){
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        msg = data.getString(KEY_MSG);
        type = data.getString(KEY_TYPE);
        // Each flag is read only when its key is present, so a missing key leaves the flag false.
        if(data.containsKey(KEY_SHOW_RECHARGE)){
            showRecharge = data.getBoolean(KEY_SHOW_RECHARGE);
        }

        if(data.containsKey(KEY_SHOW_BUY_DIALOG)){
            showBuyDialog = data.getBoolean(KEY_SHOW_BUY_DIALOG);
        }

        // Absent keys leave voiceUrl, cToast and target_user_id null.
        voiceUrl = data.getString(KEY_VOICE_URL);

        cToast = data.getString(KEY_C_TOAST);
        target_user_id = data.getString("target_user_id");
    }

    public String getMsg() {
        return msg;
    }

    public String getTarget_user_id() {
        return target_user_id;
    }

    public String getType() {
        return type;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getcToast() {
        return cToast;
    }

    public boolean isShowBuyDialog() {
        return showBuyDialog;
    }

    public boolean isShowRecharge() {
        return showRecharge;
    }
    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_MSG,msg);
        object.put(KEY_TYPE,type);
        object.put(KEY_SHOW_RECHARGE,showRecharge);
        object.put(KEY_SHOW_BUY_DIALOG,showBuyDialog);
        object.put(KEY_VOICE_URL,voiceUrl);
        object.put(KEY_C_TOAST,cToast);
        return object;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setShowBuyDialog(boolean showBuyDialog) {
        this.showBuyDialog = showBuyDialog;
    }

    public void setShowRecharge(boolean showRecharge) {
        this.showRecharge = showRecharge;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setcToast(String cToast) {
        this.cToast = cToast;
    }

    @Override
    public String toJson(boolean send) {
        return null;
    }
}
