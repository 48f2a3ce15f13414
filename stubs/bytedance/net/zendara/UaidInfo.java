// Stand-in for the ByteDance UAID SDK's result (renamed net.zendara in the app), which no registry
// serves: the carrier's user ids, as JSON text. Empty here: the carriers' id service can't be had.
package net.zendara;

import org.json.JSONObject;

public class UaidInfo {
    private final JSONObject ids = new JSONObject();

    @Override
    public String toString() { return ids.toString(); }
}
