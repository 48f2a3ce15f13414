/*
 * Holds box and key counts, a prize image string and a nested reward record. The nested classes
 * have public fields only and no methods.
 */
package com.lannevel.poros.entity;

import java.io.Serializable;
import java.util.List;

public class GiftBoxInfo extends BaseBean{

    public String from_user_id;
    public int gift_box_count;
    public int gift_box_key_count;
    public int open_box_need_key;
    public String prize_list_image;
    public GetedGiftOfBoxRecordInfo reward_info;

    public static class GetedGiftOfBoxRecordInfo implements Serializable {

        /**
         * recordListStr and record_list are separate fields, and no code here derives one from the
         * other.
         */
        public String recordListStr;
        public int show_time;
        public List<GetedGiftOfBoxRecord> record_list;


    }

    public static class GetedGiftOfBoxRecord implements Serializable {

        public String desc;
        public String gift_image;
        public String nick_name;
        public String record_id;
        public String gift_name;


    }
}
