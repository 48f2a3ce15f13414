/*
 * Holds one page of a group's members: code and msg as the envelope, and data's member_list
 * carrying the MemberInfo rows; fields are read-only through getters.
 */
package com.lannevel.poros.entity;

import java.util.List;

/** Answer of a page of a group's members. */
public class SearchMembersInfo1 {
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
        private List<MemberInfo> member_list;

        public List<MemberInfo> getMember_list() {
            return member_list;
        }
    }
}
