/*
 * Carries a content text and two button titles, one for the sending side and one for the receiving
 * side. Both packData and parseData use the same three keys, so a packed object parses back to the
 * same values.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class CpHelpStartPartyAttach extends CustomAttachment {
    /**
     * These three keys are shared by packData and parseData; changing one changes both directions
     * of the format.
     */
    private final String KEY_CONTENT = "content";
    private final String KEY_BTN_TITLE_SEND = "button_title_send";
    private final String KEY_BTN_TITLE_RECEIVE = "button_title_receive";

    public static final String ACTION_CP_HELP_START_PARTY = "birthday_party_invite_cp_to_pay";

    private String content;
    private String btnTitleSend;
    private String btnTitleReceive;

    public String getContent() {
        return content;
    }

    public String getBtnTitleSend() {
        return btnTitleSend;
    }

    public String getBtnTitleReceive() {
        return btnTitleReceive;
    }

    /**
     * Takes only the type; this constructor sets no action.
     */
    public CpHelpStartPartyAttach(String type) {
        super(type);
    }


    @Override
    protected JSONObject packData() {
        // Null fields are still put, so the map holds each of the three keys even when its value
        // is null.
        JSONObject data = new JSONObject();
        data.put(KEY_CONTENT, content);
        data.put(KEY_BTN_TITLE_SEND, btnTitleSend);
        data.put(KEY_BTN_TITLE_RECEIVE, btnTitleReceive);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Absent keys yield null fields.
        this.content = data.getString(KEY_CONTENT);
        this.btnTitleSend = data.getString(KEY_BTN_TITLE_SEND);
        this.btnTitleReceive = data.getString(KEY_BTN_TITLE_RECEIVE);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBtnTitleSend(String btnTitleSend) {
        this.btnTitleSend = btnTitleSend;
    }

    public void setBtnTitleReceive(String btnTitleReceive) {
        this.btnTitleReceive = btnTitleReceive;
    }
}
