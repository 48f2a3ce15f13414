package com.lannevel.poros.entity;

import java.util.List;

/**
 * Group record holding basic info, the channel list, a display slice of members and the member
 * total. Every list stays null until its setter runs.
 */
public class GroupInfo {
    /**
     * Kept apart from the per-channel unread_message_count in GroupChannelInfo; nothing here sums
     * those into it.
     */
    private int unread_msg_count;
    private String time;

    //Group的基础信息部分
    private String family_id;
    private String group_master;
    private String group_name;
    private String create_time;
    private String group_notice;
    private String group_desc;
    private String group_icon;
    private List<String> group_admins;
    private int group_type;

    //Group 当前频道列表
    private List<GroupChannelInfo> group_channels;

    //Group展示用户群成员部分
    private List<MemberInfo> show_member_list;

    //Group 群成员总数
    private int member_count;

    /**
     * Held apart from family_id above; neither is derived from the other.
     */
    private String group_id;
    /**
     * Permission codes stored as Integer values; the meaning of each number is not defined in this
     * class.
     */
    private List<Integer> group_permissions;

    public String getCreate_time() {
        return create_time;
    }

    public String getFamily_id() {
        return family_id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object. The same holds for every list getter here.
     */
    public List<String> getGroup_admins() {
        return group_admins;
    }

    public List<GroupChannelInfo> getGroup_channels() {
        return group_channels;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public String getGroup_icon() {
        return group_icon;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_master() {
        return group_master;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_notice() {
        return group_notice;
    }

    public List<Integer> getGroup_permissions() {
        return group_permissions;
    }

    public int getGroup_type() {
        return group_type;
    }

    /**
     * Set on its own and held apart from show_member_list, so getShow_member_list().size() cannot
     * stand in for it.
     */
    public int getMember_count() {
        return member_count;
    }

    public List<MemberInfo> getShow_member_list() {
        return show_member_list;
    }

    public String getTime() {
        return time;
    }

    public int getUnread_msg_count() {
        return unread_msg_count;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public void setGroup_admins(List<String> group_admins) {
        this.group_admins = group_admins;
    }

    public void setGroup_channels(List<GroupChannelInfo> group_channels) {
        this.group_channels = group_channels;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_master(String group_master) {
        this.group_master = group_master;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setGroup_notice(String group_notice) {
        this.group_notice = group_notice;
    }

    public void setGroup_permissions(List<Integer> group_permissions) {
        this.group_permissions = group_permissions;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public void setShow_member_list(List<MemberInfo> show_member_list) {
        this.show_member_list = show_member_list;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnread_msg_count(int unread_msg_count) {
        this.unread_msg_count = unread_msg_count;
    }
}
