package com.lannevel.porostwo.bean;

import com.lannevel.poros.entity.BaseBean;

/**
 * The answer to a team (room) invite. The server sends only the result; the caller tags it with
 * the invited user and whether it went out from the relatives (kin) list, and which relation.
 */
public class FamilyInviteTeamInfo extends BaseBean {
    private String userId;
    private boolean kinInvite;
    private String kinType = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isKinInvite() {
        return kinInvite;
    }

    public void setKinInvite(boolean kinInvite) {
        this.kinInvite = kinInvite;
    }

    public String getKinType() {
        return kinType;
    }

    public void setKinType(String kinType) {
        this.kinType = kinType;
    }
}
