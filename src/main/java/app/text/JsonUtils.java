/*
 * Deprecated Gson wrappers that turn parse failures into null instead of throwing.
 */
package app.text;

import android.text.TextUtils;

import com.google.gson.Gson;

@Deprecated
public class JsonUtils {

    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        T t = null;
        // Null or empty input and malformed JSON both yield null.
        if (TextUtils.isEmpty(json)) {
            return t;
        }
        try {
            t = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static String toJson(Object current) {
        String json = null;
        // A null argument is written by Gson as the text "null".
        if (gson != null) {
            json = gson.toJson(current);
        }
        return json;
    }

}
