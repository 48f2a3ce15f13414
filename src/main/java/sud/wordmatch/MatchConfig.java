/*
 * Parses a JSON string into match settings: an on/off switch, a word list, language, check type
 * and two feature flags. parse returns null only for empty input; malformed JSON is caught, so the
 * caller still gets a config holding defaults or partly filled fields.
 */
package sud.wordmatch;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatchConfig {

    public boolean isOpen;
    public ArrayList<String> wordList;
    public String wordLanguage;// 语种语言
    public String wordType;//检验类型
    public boolean enableIsHit;
    public boolean enableIsReturnText;

    /**
     * These defaults survive only when parsing fails, or, for wordType, when that key is absent or
     * null.
     */
    public MatchConfig() {
        this.wordType = "text";
        this.enableIsHit = true;
        this.enableIsReturnText = true;
    }

    public static MatchConfig parse(String json) {

        if (TextUtils.isEmpty(json)) return null;

        MatchConfig matchConfig = new MatchConfig();

        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean isOpen = jsonObject.optBoolean("isOpen");
            matchConfig.isOpen = isOpen;

            JSONArray wordList = jsonObject.optJSONArray("wordList");
            // wordList stays null when the array is absent or empty; empty strings are dropped, so
            // ["a","","b"] yields [a, b].
            if (wordList != null && wordList.length() > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < wordList.length(); i++) {
                    String str = wordList.getString(i);
                    if (!str.isEmpty())
                        list.add(str);
                }
                matchConfig.wordList = list;
            }

            // optString gives an empty string when the key is missing.
            matchConfig.wordLanguage = jsonObject.optString("wordLanguage");

            // isNull is true for a missing key or an explicit null, keeping the text default in
            // both cases.
            if (!jsonObject.isNull("wordType")) {
                matchConfig.wordType = jsonObject.optString("wordType");
            }

            // optBoolean gives false for a missing key, so parsed JSON without these keys turns
            // both flags off despite the true defaults.
            matchConfig.enableIsHit = jsonObject.optBoolean("enableIsHit");
            matchConfig.enableIsReturnText = jsonObject.optBoolean("enableIsReturnText");


        } catch (Exception e) {
            e.printStackTrace();
        }

        return matchConfig;
    }
}
