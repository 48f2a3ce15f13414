/*
 * Decodes a kick notice carrying a user's id and name under a caller-supplied type string.
 * packData and toJson both return null, so the class produces no outgoing payload and only fills
 * its fields through parseData.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class KickUserAttachment extends CustomAttachment {
    private String kick_user_name;
    private String kick_user_id;

    public String getKick_user_id() {
        return kick_user_id;
    }

    public String getKick_user_name() {
        return kick_user_name;
    }

    public KickUserAttachment( String type ) {
        super(type);
    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    protected void parseData( JSONObject dataObject ) {
        // Both keys are read with getString, so an absent key leaves the matching field null.
        kick_user_id = dataObject.getString("kick_user_id");
        kick_user_name = dataObject.getString("kick_user_name");
    }

    @Override
    public String toJson( boolean b ) {
        return null;
    }
}
