/*
 * Wraps one tag value that starts empty; setValue ignores null or empty input and strips CR and LF
 * characters.
 */
package lyrics.model;

import android.text.TextUtils;

public class LyricsTag {
    private String value = "";

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        if(!TextUtils.isEmpty(value)){
            value = value.replaceAll("\r|\n","");
            this.value = value;
        }
    }

}
