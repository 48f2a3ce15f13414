/*
 * Builds a SpannableString with color, size, strikethrough, style and custom spans, applied either
 * to one fixed index range or to regex matches (the first match, or all when global is set).
 * Setters return this for chaining and fill a SpanStyle that build reads when it runs. An existing
 * SpannableString gets the spans added to that same object rather than a copy.
 */
package com.lannevel.porostwo.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.blankj.utilcode.util.SizeUtils;
import com.lannevel.poros.PorosApplication;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanTextBuilder {

    private final CharSequence sequence;
    private final Context context;
    private int start;
    private int end;
    private boolean global;
    private String pattern;
    private final SpanStyle style;


    /**
     * Index-range mode; spans are applied only if endIndex > startIndex, and indexes outside the
     * text make setSpan throw IndexOutOfBoundsException.
     */
    public SpanTextBuilder(CharSequence content, int startIndex, int endIndex) {
        context = PorosApplication.context;
        sequence = content;
        start = startIndex;
        end = endIndex;
        style = new SpanStyle();
    }

    /**
     * In regex mode, start and end stay 0, so an empty or null pattern yields no range and the
     * text comes back without new spans.
     */
    public SpanTextBuilder(CharSequence content, String textPattern, boolean isGlobal) {
        context = PorosApplication.context;
        sequence = content;
        pattern = textPattern;
        global = isGlobal;
        style = new SpanStyle();
    }

    public SpannableString build() {
        if (sequence == null) return null;

        SpannableString spannableString;
        if (sequence instanceof SpannableString) {
            spannableString = (SpannableString) sequence;
        } else {
            spannableString = new SpannableString(sequence);
        }

        ArrayList<TextRange> matches = new ArrayList<>();
        if (!TextUtils.isEmpty(pattern)) {
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(sequence);
            while (m.find()) {
                int first = m.start();
                int last = m.end();
                matches.add(new TextRange(first, last));
                if (!global) {
                    break;
                }
            }
        } else {
            if (start != end && end > start)
                matches.add(new TextRange(start, end));
        }


        if (!matches.isEmpty()) {
            for (TextRange item : matches) {
                int first = item.start;
                int last = item.end;
                // Skips zero-length regex matches, such as those from a pattern like "a*".
                if (first != last && last > first) {
                    if (style.color != 0) {
                        spannableString.setSpan(new ForegroundColorSpan(style.color),
                                first, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (style.textSize > 0) {
                        spannableString.setSpan(new AbsoluteSizeSpan(style.textSize),
                                first, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (style.strikethrough) {
                        spannableString.setSpan(new StrikethroughSpan(),
                                first, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // styleType defaults to 0, which passes this test, so a StyleSpan(0) is added
                    // unless a negative value is set.
                    if (style.styleType >= 0) {
                        spannableString.setSpan(new StyleSpan(style.styleType),
                                first, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The same extraSpan object is set on every range; a span object attached
                    // again is moved rather than duplicated, so with several matches it ends on
                    // the last one.
                    if (style.extraSpan != null) {
                        spannableString.setSpan(style.extraSpan,
                                first, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }


                }
            }
        }

        return spannableString;
    }

    public SpanTextBuilder setColor(int colorValue) {
        style.color = colorValue;
        return this;
    }

    /**
     * When isDP is true, ts is passed through SizeUtils.dp2px before being stored; otherwise it
     * is used as given.
     */
    public SpanTextBuilder setTextSize(int ts, boolean isDP) {
        if (isDP) {
            ts = SizeUtils.dp2px(ts);
        }
        style.textSize = ts;
        return this;
    }
}
