// Stand-in for the game SDK's string helper (tech.renlefen.base.utils), which no registry serves:
// whether a text is null or only white space.
package tech.renlefen.base.utils;

public final class UtilsBridge {
    private UtilsBridge() {}

    public static boolean isSpace(String s) {
        return s == null || s.trim().isEmpty();
    }
}
