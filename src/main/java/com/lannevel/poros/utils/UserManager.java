/*
 * Hands the older screens one shared instance whose reads and writes of the signed-in user all go
 * to AccountUtil.INSTANCE.
 */
package com.lannevel.poros.utils;

import com.lannevel.poros.entity.PorosUserInfo;

/** The signed-in user for the older screens: the one AccountUtil keeps. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public PorosUserInfo getUserInfo() {
        return AccountUtil.INSTANCE.getUserInfo();
    }

    /**
     * Same result as getUserInfo.
     */
    public PorosUserInfo getUser() {
        return getUserInfo();
    }

    public void setUserInfo(PorosUserInfo userInfo) {
        AccountUtil.INSTANCE.setUserInfo(userInfo);
    }
}
