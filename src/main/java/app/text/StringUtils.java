package app.text;

@Deprecated
public class StringUtils {

    /**
     * True only when both are null or a.equals(b); isEqual returns the opposite.
     */
    public static boolean isNotEqual(String a, String b) {
        return !isEqual(a, b);
    }

    /**
     * 判断 String a 和 String b 是否不相等（不相等时返回 true）
     */
    public static boolean isEqual(String a, String b) {
        if (a == null) {
            return b == null ? false : true;
        } else {
            return !a.equals(b);
        }
    }

}
