/*
 * Finds runs of five or more consecutive digits in text, and checks whether a phone string has at
 * least 11 characters. Both helpers are static and keep no state.
 */
package com.lannevel.poros.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本数字相关工具：提取长数字串、判断手机号合法长度。
 */
public class DigitTextUtils {
    /**
     * 提取 5 个及以上连续数字。
     *
     * @return 长数字子串集合，不会为 null
     */
    public static List<String> extractDigitSequences(String content) {
        if (null == content) return new ArrayList<>();
        // The match is greedy, so a 12-digit run yields one 12-digit string, not overlapping
        // pieces; runs of four or fewer digits are skipped.
        String regex = "(\\d{5,})";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        List<String> tempList = new ArrayList<>();
        while (matcher.find()) {
            String number = matcher.group();
            tempList.add(number);
        }
        return tempList;
    }

    /**
     * 简单判断手机号位数是否达到 11 位。
     */
    public static boolean isValidPhoneLength(String phone) {
        // Null or empty input returns false. Otherwise only the length is checked, so any
        // 11-character string passes, digits or not.
        if (TextUtils.isEmpty(phone))
            return false;
        return phone.length() < 11 ? false : true;
    }
}
