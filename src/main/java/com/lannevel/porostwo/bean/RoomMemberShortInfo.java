package com.lannevel.porostwo.bean;

import com.lannevel.poros.entity.BaseBean;

import java.util.List;

/**
 * The short member list of a room as the backend returns it: the first members, how many watch
 * from below the mics, and the room it was asked for.
 */
public class RoomMemberShortInfo extends BaseBean {
    private List<MemberShortInfo> members;
    private int watch_cnt;
    private String requestRoomId;

    public List<MemberShortInfo> getMembers() {
        return members;
    }

    public int getWatch_cnt() {
        return watch_cnt;
    }

    public String getRequestRoomId() {
        return requestRoomId;
    }
}
