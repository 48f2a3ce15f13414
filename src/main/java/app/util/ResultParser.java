/*
 * Turns result strings of the form key={value};key={value} into maps. parseResultSafely runs
 * parseResultString, which splits on semicolons and cuts each value out with extractResultValue.
 * When parsing throws, it falls back to the canceled map from createCanceledResult.
 * matchResultValue pulls a single value out by pattern.
 */
package app.util;

import com.alipay.sdk.m.j.c;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import getInviteHandler.PayContext;
import isCountdownStarted.StatisticsReporter;

/**
 * 结果解析工具类
 */
public class ResultParser {

    /**
     * 按正则提取第二个分组的值，失败时返回"?"
     */
    public static String matchResultValue(String str, String key) {
        try {
            Matcher matcher = Pattern.compile("" + key + "").matcher(str);
            if (matcher.find()) {
                // Returns the second capture group of the first match. No match, a bad pattern or
                // a null input all give "?".
                return matcher.group(2);
            }
        } catch (Throwable th) {
            Logger.logThrowable(th);
        }
        return "?";
    }

    /**
     * 创建取消状态的结果字典
     */
    public static Map<String, String> createCanceledResult() {
        // The map holds resultStatus and memo taken from the CANCELED entry, and an empty result.
        c canceled = c.b(c.CANCELED.b());
        Map<String, String> treeMap = new HashMap<>();
        treeMap.put("resultStatus", Integer.toString(canceled.b()));
        treeMap.put("memo", canceled.a());
        treeMap.put("result", "");
        return treeMap;
    }

    /**
     * 解析支付宝返回的结果字符串
     */
    public static Map<String, String> parseResultString(String str) {
        String resultStatus;
         // Example: "a={1};b={x}" splits into two segments and gives a→1 and b→x. A semicolon
         // inside a value splits that value too, and a segment without "={" makes substring throw.
         String[] split = str.split(";");
                Map<String, String> treeMap = new HashMap<>();
                int length = split.length;
                for (int i = 0; i < length; i++) {
                    resultStatus = split[i];
                    String memo = resultStatus.substring(0, resultStatus.indexOf("={"));
                    treeMap.put(memo, extractResultValue(resultStatus, memo));
                }
        return treeMap;
    }


    /**
     * 构造返回的结果
     */
    public static Map<String, String> parseResultSafely(PayContext context, String resultString) {
        // Starts from the canceled map, so a parse exception is reported and still leaves a
        // complete canceled result.
        Map<String, String> map = createCanceledResult();
        try {
            map = parseResultString(resultString);
        } catch (Throwable th) {
            StatisticsReporter.reportError(context, "", "FormatResultEx", th);
        }
        return map;
    }

    /**
     * 读取result中 key={ 之后至最后一个 } 之前的子串
     */
    public static String extractResultValue(String result, String key) {
        String fullKey = key + "={";
        int start = result.indexOf(fullKey) + fullKey.length();
        // The end is the last closing brace in the whole segment, so nested braces stay in the
        // value: for key memo in "memo={a{b}}" start is 6 and end is 10, giving "a{b}".
        int end = result.lastIndexOf("}");
        return result.substring(start, end);
    }
}
