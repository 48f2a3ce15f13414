/*
 * Serializes objects with one shared Gson instance. Null input gives null, and an exception from
 * Gson is printed and yields "".
 */
package app.json;

import com.google.gson.Gson;

public class JsonUtil {
    public static Gson  gson = new Gson();

    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
