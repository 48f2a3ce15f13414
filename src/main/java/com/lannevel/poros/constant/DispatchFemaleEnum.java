/*
 * Enumerates dispatch triggers by int code with a description and maps a received code back to its
 * trigger.
 */
package com.lannevel.poros.constant;

public enum DispatchFemaleEnum {

    DIS_USER_ONLINE(3,"用户上线派单"),
    DIS_NEW_FEMALE(4,"新手女嘉宾派单"),
    DIS_BURST_ORDER(5,"爆灯派单"),
    DIS_USER_CENTER(6,"广场详情"),
    DIS_OUT_LIVE(7,"退出语音房"),
    DIS_SEND_MESSAGE(8,"发送消息")
    ;
    private int code;
    private String desc;

    DispatchFemaleEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Reads the code field directly and scans in declaration order; codes outside 3 to 8, such as
     * 0 or 2, fall back to DIS_USER_CENTER (code 6).
     */
    public static DispatchFemaleEnum typeOfValue(int code){
        for (DispatchFemaleEnum dfe :DispatchFemaleEnum.values()) {
            if (dfe.code == code){
                return dfe;
            }
        }
        return DIS_USER_CENTER;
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
