package com.lannevel.poros.constant;

/**
 * The server's codes of a role's rights in channels: a role saved sends the channels of each right
 * under its code as the key; ALL is the channel id that stands for every channel of the group.
 */
public enum ChannelPermission {

    ALL("0"),
    ENTER_CHANNEL("1"),
    SPEAK("2"),
    BAN_MSG("3"),
    BAN_USER("4"),
    ;

    private final String value;

    ChannelPermission(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
