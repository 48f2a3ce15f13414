/*
 * Holds a banned user's id and name, filled by parseData from the ban_user_id and ban_user_name
 * keys and read through the two getters.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class BanUserAttachment extends CustomAttachment{

    public String getBan_user_id() {
        return ban_user_id;
    }

    public String getBan_user_name() {
        return ban_user_name;
    }

    private String ban_user_id;
    private String ban_user_name;

    public BanUserAttachment(String type) {
        super(type);
    }


    /**
     * Returns null: no payload is built for this type.
     */
    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    protected void parseData(JSONObject data) {
        // An absent key sets the field to null.
        this.ban_user_id = data.getString("ban_user_id");
        this.ban_user_name = data.getString("ban_user_name");
    }

    // Receive-only message: nothing is serialized
    @Override
    public String toJson(boolean send) {
        return null;
    }
}
