/*
 * Returns the lower-cased text after the last dot ("Song.LRC" gives "lrc"), or "" when there is no
 * dot.
 */
package lyrics.util;

public class FileNameUtils {
    public static String getExtension(String name){
        int index = name.lastIndexOf(".");
        if(index == -1) return "";

        return name.substring(index + 1).toLowerCase();
    }
}
