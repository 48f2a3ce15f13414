/*
 * Assembles a LyricsLine from timed spans. Under a lock, and only when the inherited state is 1,
 * it takes the first span's start, the last span's end and each span's length, and writes them
 * into the inherited lyrics line.
 */
package lyrics.parse;

import java.util.TreeMap;

import lyrics.model.LyricsLine;

public class LyricsParser extends LyricsSource {

    /**
     * A zero-length array used only as the monitor for buildLyrics.
     */
    private byte[] lock = new byte[0];
    private TreeMap<Integer, LineSpan> lines = new TreeMap<>();

    public LyricsLine buildLyrics(){
        synchronized (lock) {
            if (getState() == 1) {

                int start = 0, end = 0;
                int[] durations = new int[lines.size()];
                // Spans are looked up by keys 0 through size-1. For example, spans 100–400 and
                // 400–900 give start 100, end 900 and durations [300, 500].
                for (int i = 0; i < lines.size(); i++) {
                    LineSpan span = lines.get(i);
                    if (i == 0) {
                        start = span.getStart();
                    }
                    if (i == lines.size() - 1) {
                        end = span.getEnd();
                    }

                    durations[i] = span.getEnd() - span.getStart();
                }

                LyricsLine lyricsLine = getLyrics();
                lyricsLine.setStart(start);
                lyricsLine.setEnd(end);
                lyricsLine.setDurations(durations);


                return lyricsLine;
            }
        }

        return null;
    }

    class LineSpan {
        int start,end;

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }
    }
}
