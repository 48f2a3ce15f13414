/*
 * Text view that can scroll its text as a single-line marquee even when it does not hold focus.
 */
package com.lannevel.porostwo.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MarqueTextView extends AppCompatTextView {

    public MarqueTextView(@NonNull Context context) {
        super(context);
    }

    public MarqueTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enableMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Repeats the scroll 10 times. setAttr takes the count as an argument instead, where -1
        // means repeat forever.
        setMarqueeRepeatLimit(10);
        setSingleLine(true);

    }

    public void setAttr(int limit) {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(limit);
        setSingleLine(true);

    }

    /**
     * Always reporting focus lets TextView run the marquee without real focus, since it starts
     * marquee scrolling only for a focused or selected view.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
