package com.lannevel.poros.constant;

/**
 * The server's codes of what a group role may do (a role's group_permissions): the group screens
 * test the signed-in user's role against them, and the role pages send the chosen ones.
 * ALL_PERMISSION stands for every one of them (the group master's role).
 */
public enum GroupPermission {

    ALL_PERMISSION(0),
    EDIT_GROUP_INFO(1),
    KICK_MEMBER(2),
    SEND_NOTIFICATION(3),
    EDIT_ROLE(4),
    ASSIGN_ROLE(5),
    EDIT_CHANNEL(6),
    INVITE_JOIN(7),
    FMAILY_JOIN(8),
    ;

    private final int value;

    GroupPermission(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
