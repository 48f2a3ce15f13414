/*
 * Holds the details of an open room: its ids, cover, description, type, platform, two status
 * flags, a meeting-room flag and a list of selectable room types. The field names match JSON keys
 * directly, except showMeetingRoom, which is mapped through Gson's SerializedName annotation. Each
 * accessor reads or writes its field as is, with no checks, defaults or copying.
 */
package com.lannevel.porostwo.bean;

import com.lannevel.poros.entity.BaseBean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OpenCpRoomInfo extends BaseBean {

    private String im_room_id;
    private boolean is_opening;
    private boolean is_voice_room_anchor;
    private String room_cover;
    private String room_desc;
    private String room_id;
    private int room_type;
    private int platform;
    /**
     * Maps the JSON key show_meeting_room onto this camelCase field; without the annotation Gson
     * would match only a key spelled showMeetingRoom.
     */
    @SerializedName("show_meeting_room")
    private boolean showMeetingRoom;
    /**
     * Holds whatever list was set or parsed; it stays null when the key is absent, since no
     * default list is assigned.
     */
    private List<RoomTypeListInfo> room_types;

    public String getIm_room_id() {
        return im_room_id;
    }

    public int getPlatform() {
        return platform;
    }

    public String getRoom_cover() {
        return room_cover;
    }

    public String getRoom_desc() {
        return room_desc;
    }

    public String getRoom_id() {
        return room_id;
    }

    public int getRoom_type() {
        return room_type;
    }

    public List<RoomTypeListInfo> getRoom_types() {
        return room_types;
    }

    public boolean isIs_opening() {
        return is_opening;
    }

    public boolean isShowMeetingRoom() {
        return showMeetingRoom;
    }

    /**
     * Unlike the other boolean getters, this one has no isIs_ prefix and returns the flag under
     * its own name.
     */
    public boolean is_voice_room_anchor() {
        return is_voice_room_anchor;
    }

    public void setIm_room_id(String im_room_id) {
        this.im_room_id = im_room_id;
    }

    public void setIs_opening(boolean is_opening) {
        this.is_opening = is_opening;
    }

    public void setIs_voice_room_anchor(boolean is_voice_room_anchor) {
        this.is_voice_room_anchor = is_voice_room_anchor;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setRoom_cover(String room_cover) {
        this.room_cover = room_cover;
    }

    public void setRoom_desc(String room_desc) {
        this.room_desc = room_desc;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public void setRoom_types(List<RoomTypeListInfo> room_types) {
        this.room_types = room_types;
    }

    public void setShowMeetingRoom(boolean showMeetingRoom) {
        this.showMeetingRoom = showMeetingRoom;
    }

    /**
     * A non-static inner class, so each instance carries a reference to an enclosing
     * OpenCpRoomInfo.
     */
    public class RoomTypeListInfo {
        /**
         * Public and starting at false, unlike the other fields, which are private and reached
         * through accessors.
         */
        public boolean select = false;
        private String name;
        private int type;

        public RoomTypeListInfo() {
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
