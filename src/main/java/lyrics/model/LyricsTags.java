/*
 * Holds five public static tag-name strings; they are not final, so any code can reassign them.
 */
package lyrics.model;

public class LyricsTags {
    public static String TAG_TITLE = "lyrics.tag.title";
    public static String TAG_ARTIST = "lyrics.tag.artist";
    public static String TAG_OFFSET = "lyrics.tag.offset";
    public static String TAG_BY = "lyrics.tag.by";
    public static String TAG_TOTAL = "lyrics.tag.total";



}
