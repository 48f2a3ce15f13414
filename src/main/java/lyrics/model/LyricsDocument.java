/*
 * Holds a parsed lyrics document as mutable state: ordered lines, tags, a lyrics list, extras, a
 * title and a version. The accessors store and return the caller's own references, so changes made
 * to a returned collection show in the document.
 */
package lyrics.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LyricsDocument {
    /**
     * A TreeMap keeps lines ordered by their integer key; it stays null until setLines is called.
     */
    private TreeMap<Integer, LyricsLine> lines;
    private Map<String, Object> extras = new HashMap<>();
    private String title;
    /**
     * Defaults to 1. Extras starts as an empty map, and every other field starts as null.
     */
    private int version = 1;
    private List<LyricsTag> tags;
    private List<LyricsLine> lyrics;


    public void setVersion(int version) {
        this.version = version;
    }

    public TreeMap<Integer, LyricsLine> getLines() {
        return lines;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public int getVersion() {
        return version;
    }

    public List<LyricsTag> getTags() {
        return tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LyricsLine> getLyrics() {
        return lyrics;
    }

    public void setLines(TreeMap<Integer, LyricsLine> lines) {
        this.lines = lines;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setTags(List<LyricsTag> tags) {
        this.tags = tags;
    }

    public void setLyrics(List<LyricsLine> lyrics) {
        this.lyrics = lyrics;
    }
}
