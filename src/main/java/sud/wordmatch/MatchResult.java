/*
 * Holds the outcome of a word-match check and serialises it with toJson, adding the keyword and
 * number arrays only when they have entries.
 */
package sud.wordmatch;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatchResult {
    public boolean isHit;
    public String keyWord; // 命中的关键词
    public String text; // 检验内容
    public String wordType;
    public List<String> keyWordList; // 多命中关键词
    public List<Integer> numberList; // 多命中关键数字

    public final String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            // In org.json, put with a null value removes the key, so an unset keyWord, text or
            // wordType is left out of the output.
            jsonObject.put("isHit", isHit);
            jsonObject.put("keyWord", keyWord);
            jsonObject.put("text",text);
            jsonObject.put("wordType",wordType);
            if (keyWordList != null && keyWordList.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String keyword : keyWordList) {
                    jsonArray.put(keyword);
                }
                jsonObject.put("keyWordList", jsonArray);
            }
            if (numberList != null && numberList.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (Integer number : numberList) {
                    jsonArray.put(number);
                }
                jsonObject.put("numberList", jsonArray);
            }
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON throws; callers then get null instead of a string.
        return null;
    }
}
