package com.lannevel.poros.entity;

/** Answer of a group's detail: the group, and whether the user asking is one of its members. */
public class GroupDetailInfo extends BaseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private GroupInfo group_info;
        private boolean is_member;

        public GroupInfo getGroup_info() {
            return group_info;
        }

        public boolean isIs_member() {
            return is_member;
        }
    }
}
