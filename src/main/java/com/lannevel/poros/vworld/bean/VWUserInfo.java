/*
 * Copies the id, nickname, avatar URL and token out of a PorosUserInfo into final Serializable
 * fields, so VWIMObserve.onUpdateUserInfo can send them in one Bundle; the token travels along
 * with the rest.
 */
package com.lannevel.poros.vworld.bean;

import com.lannevel.poros.entity.PorosUserInfo;

import java.io.Serializable;

/**
 * User information
 */
public class VWUserInfo implements Serializable {

    private final String avatar;
    private final String nickname;
    private final String token;
    private final String userId;

    public VWUserInfo(PorosUserInfo userInfo){
        this.userId = userInfo.getUser_id();
        this.nickname = userInfo.getNick_name();
        this.avatar = userInfo.getAvatar_url();
        this.token = userInfo.getToken();
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserId() {
        return this.userId;
    }
}
