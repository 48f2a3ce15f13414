/*
 * Holds the message list response: the session list, the unread count, banner flags and activity
 * entries. It extends BaseBean.
 */
package com.lannevel.poros.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MessageListBean extends BaseBean {
    /**
     * Gson fills this field from the JSON key activity_info rather than from the field name.
     */
    @SerializedName("activity_info")
    private ActivityInfo activityInfo;
    private boolean has_cp_pk_banner;
    private boolean has_cp_space_banner;

    /**
     * Filled from banner_list, which Gson reads as a list of ActivityInfo. The class has a getter
     * for it but no setter.
     */
    @SerializedName("banner_list")
    private List<ActivityInfo> activityInfoList;

    private int unread_msg_cnt;

    private List<FriendMessageInfo> session_list;

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public List<ActivityInfo> getActivityInfoList() {
        return activityInfoList;
    }

    public boolean isHas_cp_pk_banner() {
        return has_cp_pk_banner;
    }

    public void setHas_cp_pk_banner(boolean has_cp_pk_banner) {
        this.has_cp_pk_banner = has_cp_pk_banner;
    }

    public boolean isHas_cp_space_banner() {
        return has_cp_space_banner;
    }

    public void setActivityInfo(ActivityInfo info) {
        this.activityInfo = info;
    }

    public int getUnread_msg_cnt() {
        return unread_msg_cnt;
    }

    public void setUnread_msg_cnt(int unread_msg_cnt) {
        this.unread_msg_cnt = unread_msg_cnt;
    }

    public List<FriendMessageInfo> getSession_list() {
        return session_list;
    }

    public void setSession_list(List<FriendMessageInfo> session_list) {
        this.session_list = session_list;
    }

}
