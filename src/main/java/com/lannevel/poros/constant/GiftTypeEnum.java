/*
 * Classifies gifts by int code with a description and resolves a stored code to its gift type.
 */
package com.lannevel.poros.constant;

public enum GiftTypeEnum {

    GIFT_NORMAL(1,"普通礼物"),
    GIFT_PRIVATE(2,"专属礼物"),
    GIFT_BLIND(3,"CP陪伴礼物"),
    ;

    private int code;
    private String desc;

    GiftTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Any code other than 1, 2 or 3, for example 0, resolves to GIFT_NORMAL, so a missing type is
     * treated as an ordinary gift.
     */
    public static GiftTypeEnum typeOfValue(int code){
        for (GiftTypeEnum gte:GiftTypeEnum.values()) {
            if (gte.getCode() == code){
                return gte;
            }
        }
        return GIFT_NORMAL;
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
