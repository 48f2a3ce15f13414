/*
 * Models one lyrics line with start and end times, its text, per-segment texts and durations, and
 * child lines. The text setters strip CR and LF and ignore empty input, and copyFields reuses them
 * to move values between lines.
 */
package lyrics.model;

import android.text.TextUtils;

import java.util.List;

public class LyricsLine {

    private int start,end;
    private String text = "";
    private String[] texts;
    private int[] durations;
    private List<LyricsLine> children;


    public void setText(String text) {
        // A null or empty value is ignored, so the previous text is kept; it starts as an empty
        // string.
        if(!TextUtils.isEmpty(text)){
            text = text.replaceAll("\r|\n","");
            this.text = text;
        }
    }

    /**
     * Copies from the second argument into the first, not into this. Null durations or texts and
     * empty text leave the target unchanged, children are not copied, and the durations array ends
     * up shared between both lines.
     */
    public void copyFields(LyricsLine source,LyricsLine from){
        if(from.getDurations() != null){
            source.setDurations(from.getDurations());
        }

        source.setStart(from.getStart());
        source.setEnd(from.getEnd());

        if(from.getTexts() != null){
            source.setTexts(from.getTexts());
        }


        source.setText(from.getText());
    }

    public int getEnd() {
        return end;
    }

    public String getText() {
        return text;
    }

    public String[] getTexts() {
        return texts;
    }

    public int getStart() {
        return start;
    }

    public List<LyricsLine> getChildren() {
        return children;
    }

    public int[] getDurations() {
        return durations;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setTexts(String[] texts) {
        if(texts == null) return ;

        // Builds a new array, so the caller's array is left untouched; null or empty entries
        // become empty strings.
        String[] _texts = new String[texts.length];
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i];
            if(TextUtils.isEmpty(text)){
                _texts[i] = "";
            }else {
                text = text.replaceAll("\r|\n","");
                _texts[i] = text;
            }

        }
        this.texts =  _texts;
    }


    public void setChildren(List<LyricsLine> children) {
        this.children = children;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setDurations(int[] durations) {
        this.durations = durations;
    }

}
