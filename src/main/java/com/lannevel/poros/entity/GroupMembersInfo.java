package com.lannevel.poros.entity;

import java.util.List;

/** Answer of a page of a group's members of one role, with the role's member count. */
public class GroupMembersInfo {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int role_member_count;
        private List<MemberInfo> user_list;

        public int getRole_member_count() {
            return role_member_count;
        }

        public List<MemberInfo> getUser_list() {
            return user_list;
        }
    }
}
