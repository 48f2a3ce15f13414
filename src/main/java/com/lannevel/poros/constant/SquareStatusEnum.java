/*
 * Defines statuses numbered 1 to 10, each with a description, and resolves a stored int code back
 * to its status.
 */
package com.lannevel.poros.constant;

public enum SquareStatusEnum {

    SQUARE_ONLINE(1, "在线"),
    SQUARE_LIVE(2, "组队中"),
    SQUARE_BUSY(3, "忙碌"),
    SQUARE_OFFLINE(4, "离线"),

    SQUARE_ORDERING(5,"接单中"),

    SQUARE_PRIVATE_ROOM(6,"专属房"),
    SQUARE_PK_ROOM(7,"pk房"),
    /**
     * Codes 8 and 9 carry the same description, so display text alone cannot distinguish them;
     * compare codes instead.
     */
    SQUARE_VOICE_ROOM(8,"开黑组CP"),
    SQUARE_VOICE_ROOM_FROM_LIVE(9,"开黑组CP"),

    SQUARE_VOICE_ROOM_CP_PK_LIVE(10,"CP战");

    private int code;
    private String desc;

    SquareStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Unmatched codes such as 0 or 11 resolve to SQUARE_OFFLINE, so bad input reads as offline.
     */
    public static SquareStatusEnum typeOfValue(int code){
        for (SquareStatusEnum sse : SquareStatusEnum.values()) {
            if (sse.getCode() == code){
                return sse;
            }
        }
        return SQUARE_OFFLINE;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
