/*
 * Lists the actions offered on a message, each pairing a numeric action code with its display
 * text.
 */
package com.lannevel.poros.entity;

public enum MessageAction {

    /**
     * The codes do not follow declaration order (KICK_MEMBER 4 comes after INVITE_VOICE 5), so
     * ordinal() and getAction() differ.
     */
    COPY(1, "复制"),RECALL(2, "撤回"),BAN_MSG(3, "禁言"), INVITE_VOICE(5, "上麦"),KICK_MEMBER(4,"踢出"),DELETE_MSG(6,"删除"),CLOSE_MIC(7,"关麦"),BAN_USER(9,"禁麦"),OPEN_MIC(8,"开麦");

    private int action;
    private String desc;

    MessageAction(int action, String desc) {
        this.action = action;
        this.desc = desc;
    }

    public int getAction() {
        return action;
    }

    /**
     * Changing a constant's code changes it for every user of that constant.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
