package app.util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
    /**
     * Copies the keys of the first object and then those of the second into a new object, so the
     * second wins on duplicates: {a:1,b:2} and {b:3} give {a:1,b:3}. A null argument is skipped. A
     * JSONException stops the copying and returns what was merged up to that point.
     */
    public static JSONObject mergeJson(JSONObject jsonObjSrc, JSONObject jsonObjDest) {
        JSONObject merged = new JSONObject();
        try {
            for (JSONObject source : new JSONObject[]{jsonObjSrc, jsonObjDest}) {
                if (source != null) {
                    Iterator<String> it = source.keys();
                    while (it.hasNext()) {
                        String next = it.next();
                        merged.put(next, source.get(next));
                    }
                }
            }
        } catch (JSONException e) {
            Logger.logThrowable(e);
        }
        return merged;
    }
}
