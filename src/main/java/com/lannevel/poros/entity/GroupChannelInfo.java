package com.lannevel.poros.entity;

import java.io.Serializable;

/**
 * Channel entry of a group. It implements Serializable, so every field type here must stay
 * serializable; all of them are String, int or boolean.
 */
public class GroupChannelInfo implements Serializable {
    /**
     * Read through getRoom_id() but written through set_id(); both names refer to this one field.
     */
    private String _id;

    private String room_name;
    private int room_type;
    private boolean enter_channel;

    private String im_room_id;
    private boolean speak_channel;
    private boolean ban_user;
    private boolean ban_msg;
    private int unread_message_count;
    private String room_master;

    public GroupChannelInfo() {
    }

    /**
     * Sets only name, type and enter_channel. The id strings stay null, the other flags false and
     * the unread count 0 until their setters run.
     */
    public GroupChannelInfo(String roomName,int roomType,boolean hasAuthority){
        this.room_name = roomName;
        this.room_type = roomType;
        // The hasAuthority argument is stored in enter_channel and read back by isEnter_channel().
        this.enter_channel = hasAuthority;
    }

    public String getIm_room_id() {
        return im_room_id;
    }

    public String getRoom_id() {
        return _id;
    }

    public String getRoom_master() {
        return room_master;
    }

    public String getRoom_name() {
        return room_name;
    }

    public int getRoom_type() {
        return room_type;
    }

    public int getUnread_message_count() {
        return unread_message_count;
    }

    public boolean isBan_msg() {
        return ban_msg;
    }

    public boolean isBan_user() {
        return ban_user;
    }

    public boolean isEnter_channel() {
        return enter_channel;
    }

    public boolean isSpeak_channel() {
        return speak_channel;
    }

    public void setBan_msg(boolean ban_msg) {
        this.ban_msg = ban_msg;
    }

    public void setBan_user(boolean ban_user) {
        this.ban_user = ban_user;
    }

    public void setEnter_channel(boolean enter_channel) {
        this.enter_channel = enter_channel;
    }

    public void setIm_room_id(String im_room_id) {
        this.im_room_id = im_room_id;
    }

    public void setRoom_master(String room_master) {
        this.room_master = room_master;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public void setSpeak_channel(boolean speak_channel) {
        this.speak_channel = speak_channel;
    }

    public void setUnread_message_count(int unread_message_count) {
        this.unread_message_count = unread_message_count;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
