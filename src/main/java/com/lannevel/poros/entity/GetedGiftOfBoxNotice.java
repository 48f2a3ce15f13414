/*
 * Holds five public strings for one gift record, with no behaviour.
 */
package com.lannevel.poros.entity;

public class GetedGiftOfBoxNotice {
    public String nick_name; // 昵称（横幅）
    public String record_id;
    public String desc; // 描述（横幅）
    public String gift_image; // 礼物图标（横幅）
    public String gift_name; // 礼物名称（横幅）
}
