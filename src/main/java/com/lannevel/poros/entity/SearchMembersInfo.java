/*
 * Holds a search answer among a group's members: code and msg form the envelope, and data's
 * group_search lists the matching MemberInfo rows, exposed only through getters.
 */
package com.lannevel.poros.entity;

import java.util.List;

/** Answer of a search among a group's members. */
public class SearchMembersInfo {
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
        private List<MemberInfo> group_search;

        public List<MemberInfo> getGroup_search() {
            return group_search;
        }
    }
}
