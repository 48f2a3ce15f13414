/*
 * Flattens a SessionCommBean into final Serializable fields so a session summary can be put into a
 * Bundle and sent through VWIMObserve.onSessionList. All values are copied once in the constructor
 * and never change afterwards.
 */
package com.lannevel.poros.vworld.bean;

import com.lannevel.porostwo.bean.SessionCommBean;

import java.io.Serializable;

/**
 * Session information
 */
public class VWFriendMessageInfo implements Serializable {

    private final String avatarUrl;
    private final String nickname;
    private final String newest_msg_body;
    private final long newest_msg_time;
    private final int unread_msg_cnt;
    private final String userId;
    private final boolean isOnline;

    /**
     * @param commBean session
     */
    public VWFriendMessageInfo(SessionCommBean commBean) {
        this.nickname = commBean.getName();
        this.avatarUrl = commBean.getAvatarUrl();
        this.userId = commBean.getId();
        this.isOnline = commBean.isOnline();
        this.unread_msg_cnt = commBean.getUnreadCount();
        // A session with no newest message gets a null body and a time of 0, so a time of 0 marks
        // a session without a newest message rather than a real timestamp.
        if (commBean.getNewestMsg() != null) {
            this.newest_msg_body = commBean.getNewestMsg().getBody();
            this.newest_msg_time = commBean.getNewestMsg().getMsgTimestamp();
        } else {
            this.newest_msg_body = null;
            this.newest_msg_time = 0;
        }
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNewestMsgBody() {
        return newest_msg_body;
    }

    public long getNewestMsgTime() {
        return newest_msg_time;
    }

    public String getNickName() {
        return nickname;
    }

    public int getUnreadMsgCnt() {
        return unread_msg_cnt;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOnline() {
        return isOnline;
    }
}
