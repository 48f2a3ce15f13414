/*
 * Base parser state: a lyrics line, a state that starts at 0 and an index that starts at -1, each
 * exposed only through a getter.
 */
package lyrics.parse;

import lyrics.model.LyricsLine;

public class LyricsSource {

    private LyricsLine lyrics;
    private int state = 0;
    private int index=-1;


    public int getIndex() {
        return index;
    }

    public LyricsLine getLyrics() {
        return lyrics;
    }

    public int getState() {
        return state;
    }

}
