/*
 * Defines card categories, each pairing a string code with a display description, and turns a
 * received code back into its constant.
 */
package com.lannevel.poros.constant;

public enum CardCategoryEnum {

    TEAM_CARD("TEAM","开黑卡"),
    MIC_CARD("MIC","上麦卡"),
    CP_CARD("CP","CP卡"),
    TEAM_CP_CARD("TEAM+CP","开黑&CP卡"),
    ;

    private String code;
    private String desc;

    CardCategoryEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Matches by case-sensitive equality on the stored code, so "team" or null falls through to
     * TEAM_CARD rather than failing.
     */
    public static CardCategoryEnum typeOfValue(String code){
        for (CardCategoryEnum cce :CardCategoryEnum.values()) {
            if (cce.getCode().equals(code)){
                return cce;
            }
        }
        return TEAM_CARD;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
