/*
 * Lists page session kinds, each carrying a fixed string key in value.
 */
package com.lannevel.poros.entity

enum class PageSessionEnum(val value: String) {
    MESSAGE_SESSION("message"),
    FAMILY_SESSION("family_message"),
    VOICE_ROOM_SESSION("voice_message"),
    INTIMATE_SESSION("intimate_message"),

    /**
     * Each V2 entry repeats an earlier entry's key with a _v2 suffix added.
     */
    MESSAGE_SESSION_V2("message_v2"),
    FAMILY_SESSION_V2("family_message_v2"),
    VOICE_ROOM_SESSION_V2("voice_message_v2"),
    INTIMATE_SESSION_V2("intimate_message_v2"),
}
