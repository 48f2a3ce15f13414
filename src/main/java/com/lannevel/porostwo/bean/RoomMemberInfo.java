package com.lannevel.porostwo.bean;

import com.google.gson.annotations.SerializedName;
import com.lannevel.poros.entity.BaseBean;

/**
 * One member of a room's member list: who it is (with the gender, age, level and charm its tags
 * show), the mic seat it holds (empty below the mics), its role tag, its contribution and until
 * when it may not be invited again.
 */
public class RoomMemberInfo extends BaseBean {
    public String user_id;
    public String nick_name;
    public String avatar_url;
    public boolean is_anchor;
    public String mic_pos;
    public String announceRole;
    public Long inviteEndTs;
    public Integer contributionScore;
    public boolean h5User;
    public boolean isMiniUser;
    public boolean isBindPhoneTest;
    public String bindPhone;
    public boolean micClose;
    public int gender;
    public String age;
    @SerializedName("now_age")
    public String nowAge;
    public String user_level;
    public int user_charm;

    public boolean is_anchor() {
        return is_anchor;
    }
}
