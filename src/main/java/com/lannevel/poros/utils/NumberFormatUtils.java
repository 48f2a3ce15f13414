package com.lannevel.poros.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * 数值文本格式化工具类。
 * <p>按业务规则提供金额缩放、计数压缩展示和十进制字符串校验能力。
 */
public class NumberFormatUtils {
    /**
     * Accepts an optional leading minus, digits, then an optional dot with at least one digit
     * after it. No plus sign, exponent or bare dot is allowed.
     */
    private static final Pattern DECIMAL_PATTERN = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");

    /**
     * 将 long 整数手动转换（除以 100,000）
     *
     * @param value 待缩放数值
     * @return 缩放结果
     */
    public static long divideByHundredThousand(long value) {
        // Truncates toward zero, so 250000 gives 2 and -250000 gives -2.
        return BigDecimal
                .valueOf(value / 100000.0f)
                .setScale(0, RoundingMode.DOWN)
                .longValue();
    }


    /**
     * A withdrawable balance in fen as yuan with two decimals, cut toward zero: 12345 gives "123.45".
     */
    public static String formatBalance(int fen) {
        return BigDecimal.valueOf(fen).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN).toPlainString();
    }

    /**
     * A cash balance kept in 1/100000 yuan as yuan with two decimals, cut toward zero (as the Mine
     * page shows it): 123456 gives "1.23".
     */
    public static String formatMoney(long value) {
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(100000), 2, RoundingMode.DOWN).toPlainString();
    }

    /**
     * 检查字符串是否为有效的 BigDecimal 字符串
     * @param str 字符串
     * @return 是否为有效的 BigDecimal 字符串
     */
    public static boolean isDecimalString(String str) {
        // new BigDecimal also accepts forms like "+1" or "1e5", and the regex below rejects those.
        // A string must pass both checks. A null string throws here, so it returns false.
        try {
            new BigDecimal(str);
        } catch (Exception e) {
            return false;
        }
        return DECIMAL_PATTERN.matcher(str).matches();
    }

    /**
     * 将分转换为元，并四舍五入到小数点后两位，然后返回float类型
     *
     * @param cents 以分为单位的金额
     * @return 以元为单位的金额
     */
    public static float centsToYuan(long cents) {
        BigDecimal total = new BigDecimal(cents);
        BigDecimal hundred = new BigDecimal(100);

        // 执行除法，并四舍五入到小数点后两位
        BigDecimal result = total.divide(hundred, 2, RoundingMode.HALF_UP);

        // 将BigDecimal转换为float类型
        return result.floatValue();
    }


    /**
     * 格式化正整数显示 规则：9999及以下，原数字显示，不进行格式化。10000到99999999，显示 x.xxw，且不进行四舍五入，
     * 例如 12110 显示 1.21w，10110 显示 1.01w；100000000 以上，显示 x.xx亿
     *
     * @param total 正整数
     * @return 格式化后的字符串
     */
    public static StringBuffer formatCompactCount(int total) {
        StringBuffer number = new StringBuffer();
        BigDecimal num1_w = new BigDecimal("10000");
        BigDecimal num1_y = new BigDecimal("100000000");
        BigDecimal totalBD = new BigDecimal(total);
        String numStr = "";
        String unit = "";
        // Values below 10000, including negatives, are shown unchanged.
        if (totalBD.compareTo(num1_w) < 0) {
            numStr = totalBD.toString();
        } else if ((totalBD.compareTo(num1_w) == 0 && totalBD.compareTo(num1_w) > 0) || totalBD.compareTo(num1_y) < 0) {
            numStr = totalBD.divide(num1_w).toString();
            unit = "w";
        } else if (totalBD.compareTo(num1_y) == 0 || totalBD.compareTo(num1_y) > 0) {
            numStr = totalBD.divide(num1_y).toString();
            unit = "亿";
        }
        // 处理小数点后面的两位小数，多于两位时取前两位，只有一位时补 0
        if (!("".equals(numStr))) {
            int index = numStr.indexOf(".");
            if (index == -1) {
                number.append(numStr);
                if (!unit.equals("")) {
                    number.append(".00");
                }
                number.append(unit);
            } else {
                if (numStr.length() > index + 2) {
                    number.append(numStr.substring(0, index + 3));
                    number.append(unit);
                } else {
                    number.append(numStr.substring(0, index + 2));
                    number.append("0");
                    number.append(unit);
                }
            }
        }
        if (number.length() == 0) {
            number.append("0");
        }
        return number;
    }

    /**
     * 判断输入的字符串是否只由可选的正负号、数字和小数点组成。
     *
     * @param str 输入的字符串
     * @return 是否为数字
     */
    public static boolean isNumericInput(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }


    /**
     * 格式化未读消息展示。
     * <p>当 {@code isDot=true} 时小于 100 原样输出，否则输出 99+；
     * 否则按万/亿单位紧凑展示，最多保留一位小数。
     *
     * @param total 参与格式化的原始数值
     * @param isDot true 表示按红点策略展示，false 为普通计数
     * @return 预期展示文本
     */
    public static StringBuffer formatUnreadCount(int total, Boolean isDot) {
        StringBuffer number = new StringBuffer();
        BigDecimal num1_hun = new BigDecimal("100");
        BigDecimal num1_w = new BigDecimal("10000");
        BigDecimal num1_y = new BigDecimal("100000000");
        BigDecimal totalBD = new BigDecimal(total);
        // isDot is unboxed here, so a null value throws.
        if (isDot) {
            // 100 and above show "99+". Anything lower, including negatives, is shown as the
            // number itself.
            if (totalBD.compareTo(num1_hun) == 0 || totalBD.compareTo(num1_hun) > 0) {
                number.append("99+");
            } else {
                number.append(total);
            }
            return number;
        }
        String numStr = "";
        String unit = "";
        if (totalBD.compareTo(num1_w) < 0) {
            numStr = totalBD.toString();
        } else if ((totalBD.compareTo(num1_w) == 0 && totalBD.compareTo(num1_w) > 0) || totalBD.compareTo(num1_y) < 0) {
            numStr = totalBD.divide(num1_w).toString();
            unit = "万";
        } else if (totalBD.compareTo(num1_y) == 0 || totalBD.compareTo(num1_y) > 0) {
            numStr = totalBD.divide(num1_y).toString();
            unit = "亿";
        }
        // 保留一位小数，若该位为 0 则舍去小数部分
        if (!("".equals(numStr))) {
            int index = numStr.indexOf(".");
            if (index == -1) {
                number.append(numStr);
                number.append(unit);
            } else {
                if (!numStr.substring(index + 1, index + 2).equals("0")) {
                    number.append(numStr.substring(0, index + 2));
                    number.append(unit);
                } else {
                    number.append(numStr.substring(0, index));
                    number.append(unit);
                }
            }
        }
        if (number.length() == 0) {
            number.append("0");
        }
        return number;
    }
}
