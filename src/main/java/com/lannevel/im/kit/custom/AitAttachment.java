/*
 * Carries a mention message: two parallel string arrays of user ids and mention strings, plus text
 * content. packData and parseData map these to the user_ids, aits and content JSON keys, and
 * element order is kept both ways.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class AitAttachment extends CustomAttachment {
    private final String KEY_UIDS = "user_ids";
    private final String KEY_AITS = "aits";

    private final String KEY_CONTENT = "content";

    private String[] uids;
    private String[] aits;
    private String content;

    /**
     * Sets the fixed type and action pair; the public constructor chains here, so every instance
     * gets it.
     */
    AitAttachment() {
        super("VOICE_CHANNEL_ACTION", "ait");
    }

    @Override
    protected JSONObject packData() {
        // Both arrays must be non-null before packing, since each loop iterates them directly.
        JSONObject data = new JSONObject();
        JSONArray uidsJson = new JSONArray();
        for (String s : uids)
            uidsJson.add(s);
        JSONArray aitsJson = new JSONArray();
        for (String s : aits)
            aitsJson.add(s);
        data.put(KEY_UIDS, uidsJson);
        data.put(KEY_AITS, aitsJson);

        data.put(KEY_CONTENT, content);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Both array keys must be present, because a missing key yields null and size() then
        // throws; a missing content just becomes null.
        JSONArray uidsJson = data.getJSONArray(KEY_UIDS);
        uids = new String[uidsJson.size()];
        for (int ii = 0; ii < uidsJson.size(); ++ii)
            uids[ii] = uidsJson.getString(ii);
        JSONArray aitsJson = data.getJSONArray(KEY_AITS);
        aits = new String[aitsJson.size()];
        for (int ii = 0; ii < aitsJson.size(); ++ii)
            aits[ii] = aitsJson.getString(ii);
        content = data.getString(KEY_CONTENT);
    }

    public AitAttachment(String[] uids, String[] aits, String content) {
        this();
        this.uids = uids;
        this.aits = aits;
        this.content = content;
    }
}
