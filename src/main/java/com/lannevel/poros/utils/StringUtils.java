/*
 * Null-tolerant string checks, whitespace removal and keyword highlighting for Android text.
 */
package com.lannevel.poros.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class StringUtils {
    public static boolean isBlank(String text) {
        // trim drops leading and trailing characters up to U+0020, so text of only spaces, tabs or
        // newlines counts as blank.
        return text == null || text.trim()
                .length() == 0;
    }

    public static boolean isNotEqual(String text1, String text2) {
        return !isEqual(text1, text2);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    /* 高亮显示 */
    public static CharSequence highlightText(boolean linerHighlightText, int
            textColor, String rawText, String keyword) {
        // Empty text or keyword returns an empty string rather than the raw text.
        if (TextUtils.isEmpty(rawText) || TextUtils.isEmpty(keyword)) {
            return "";
        }
        SpannableString spannableString = new SpannableString(rawText);
        // Pattern.quote makes the keyword literal, so . or * match themselves; each
        // non-overlapping match, e.g. bc at [1,3) and [4,6) in abcabc, gets the colour span and,
        // if linerHighlightText is set, a 0.6 size span.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            if (linerHighlightText) {
                spannableString.setSpan(new RelativeSizeSpan(0.6f), start, end, Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Description： 去空格
     * \s 空格
     * \n 换行
     * \t 制表符
     * \r 回车
     */
    public static String removeWhitespace(String content) {
        if (null != content) {
            // \s* also matches empty strings between characters, but replacing those with nothing
            // changes nothing, so the net effect is deleting all whitespace; null becomes an empty
            // string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(content);
            content = m.replaceAll("");
        } else {
            content = "";
        }
        return content;
    }

    public static boolean isEqual(String firstText, String secondText) {
        if (firstText == null) {
            return secondText != null;
        }
        return !firstText.equals(secondText);
    }
}
