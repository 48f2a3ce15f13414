// Stand-in for WheelPicker's TimeWheelLayout (com.github.gzuliyujiang), which no registry serves:
// wheels for hour (0-23) and minute side by side; this stand-in counts hours 0-23, so it is never
// in 12-hour mode.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimeWheelLayout extends LinearLayout {
    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        NumberPicker hourWheel = new NumberPicker(context);
        hourWheel.setMinValue(0);
        hourWheel.setMaxValue(23);
        NumberPicker minuteWheel = new NumberPicker(context);
        minuteWheel.setMinValue(0);
        minuteWheel.setMaxValue(59);
        addView(hourWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(minuteWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public boolean isHour12Mode() { return false; }
}
