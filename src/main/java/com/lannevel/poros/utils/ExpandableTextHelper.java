/*
 * Shows a TextView's text cut to a given number of lines followed by a "查看全部" label, and switches
 * to the full text ending in "收起" when tapped. setExpandableText measures the text with a
 * StaticLayout, builds both span strings and keeps them in fields. onClick then swaps between
 * them, using the view's selected flag to mark the collapsed state. setExpandableText must
 * therefore run before any click is handled.
 */
package com.lannevel.poros.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.lannevel.poros.PorosApplication;

public class ExpandableTextHelper implements View.OnClickListener {
    private TextView textView;
    private SpannableString expandedText;
    private SpannableString collapsedText;

    /**
     * dp 转 px
     */
    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before the int cast to round to the nearest pixel; for example, 15dp at density
        // 1.5 gives 22.5 + 0.5, which becomes 23.
        return (int) (dp * scale + 0.5f);
    }


    public static ExpandableTextHelper create() {
        return new ExpandableTextHelper();
    }

    public void setExpandableText(TextView targetTextView, int maxLine, String srcText) {
        textView = targetTextView;
        TextPaint paint = textView.getPaint();
        DisplayMetrics displayMetrics = PorosApplication.context.getResources().getDisplayMetrics();
        // The layout width is the screen width minus 40dp, regardless of the view's own measured
        // width.
        int width = displayMetrics.widthPixels - dpToPx(PorosApplication.context, 40);
        StaticLayout staticLayout = new StaticLayout(srcText, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (staticLayout.getLineCount() > maxLine) {
            String srcExpanded = srcText + "    收起";
            expandedText = new SpannableString(srcExpanded);

            // Colors the last two characters, the "收起" label.
            expandedText.setSpan(new ForegroundColorSpan(Color.parseColor("#47D1D1")), srcExpanded.length() - 2,
                    srcExpanded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // getLineStart(maxLine) is the offset where the first hidden line begins. Stepping
            // back one and then four more makes room for the suffix: a hidden line starting at 50
            // gives a cut at 45.
            int index = staticLayout.getLineStart(maxLine) - 1;
            if (index > 4) {
                index = index - 4;
            }
            String content = srcText.substring(0, index) + "...查看全部";
            collapsedText = new SpannableString(content);
            // Colors the last four characters, the "查看全部" label.
            collapsedText.setSpan(new ForegroundColorSpan(Color.parseColor("#47D1D1")), content.length() - 4,
                    content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            targetTextView.setText(collapsedText);

            targetTextView.setOnClickListener(this);

            // Selected marks the collapsed state, which onClick reads.
            targetTextView.setSelected(true);
        } else {
            targetTextView.setText(srcText);
            // Short text removes the click handler, so a reused TextView no longer toggles text
            // set by an earlier call.
            targetTextView.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        // A selected view is collapsed, so the click expands it; otherwise the click collapses it
        // again.
        if (v.isSelected()) {
            textView.setText(expandedText);
            textView.setSelected(false);
        } else {
            textView.setText(collapsedText);
            textView.setSelected(true);
        }
    }
}
