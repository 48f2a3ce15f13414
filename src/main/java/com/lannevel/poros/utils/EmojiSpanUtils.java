/*
 * Turns plain text into a SpannableString in which each emoji code matched by EmojiManager's
 * pattern is drawn as a scaled drawable, optionally with tappable, colored spans over mention
 * ranges, and puts the result on a TextView. The public setters pass the default scale or a given
 * scale down to one of two private builders. Both builders share the drawable-scaling helper and
 * the view setter. applyEmojiSpansToRange instead edits an Editable in place, covering only the
 * characters just inserted.
 */
package com.lannevel.poros.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannevel.im.kit.emoji.EmojiManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji 与富文本工具类。
 * <p>统一封装 emoji 图片 span、@ 点击 span 等实现。
 */
public class EmojiSpanUtils {
    // emoji 默认缩放比例
    private static final float EMOJI_DEFAULT_SCALE = 0.6f;
    private static Pattern ANCHOR_PATTERN = Pattern.compile("<a.*?>.*?</a>");

    /**
     * Views that are not TextViews are left unchanged, and no error is raised.
     */
    private static void setTextOnView(View target, SpannableString spannableString) {
        if (target instanceof TextView) {
            //设置 Emoji
            ((TextView) target).setText(spannableString);
        } else if (target instanceof EditText) {
            //设置 Emoji
            ((EditText) target).setText(spannableString);
        }
    }

    /**
     * Scales the intrinsic size by scale, so at 0.6 a 60x60 image gets 36x36 bounds; ImageSpan
     * sizes itself from these bounds. Returns null when EmojiManager has no drawable for the key.
     */
    private static Drawable createEmojiDrawable(Context context, String key, float scale) {
        Drawable emojiDrawable = EmojiManager.getDrawable(context, key);
        if (emojiDrawable != null) {
            emojiDrawable.setBounds(0, 0,
                    (int) (emojiDrawable.getIntrinsicWidth() * scale),
                    (int) (emojiDrawable.getIntrinsicHeight() * scale));
        }
        return emojiDrawable;
    }

    /**
     * Uses the default 0.6 scale. align is handed straight to ImageSpan, for example
     * DynamicDrawableSpan.ALIGN_BOTTOM.
     */
    public static void setEmojiText(Context context, View target, String originalText, int align) {
        setEmojiTextScaled(context, target, originalText, align, EMOJI_DEFAULT_SCALE);
    }

    public static void setEmojiTextScaled(Context context, View target,
                                          String originalText, int align, float scale) {
        SpannableString spannableString = buildEmojiSpannable(context, originalText, scale, align);
        setTextOnView(target, spannableString);
    }

    public static void setScaledEmojiTextWithClicks(Context context, View target,
                                                    String originalText, int align, float scale,
                                                    SparseArray<Integer> mentions, OnSpanClickListener listener) {
        SpannableString spannableString = buildClickableSpannable(
                context, originalText, scale, align, mentions, listener);
        setTextOnView(target, spannableString);
    }

    /**
     * Null or empty text becomes an empty span string. Each pattern match is used as the lookup
     * key, and matches without a drawable stay as plain text. Exclusive spans keep text typed at
     * either edge out of the image.
     */
    private static SpannableString buildEmojiSpannable(Context context, String originalText, float scale, int align) {
        if (TextUtils.isEmpty(originalText)) {
            originalText = "";
        }
        SpannableString emojiText = new SpannableString(originalText);
        Matcher matcher = EmojiManager.getPattern().matcher(originalText);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            Drawable d = createEmojiDrawable(context, originalText.substring(start, end), scale);
            if (d != null) {
                emojiText.setSpan(new ImageSpan(d, align), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return emojiText;
    }

    /**
     * Receives the index of the tapped entry in the mentions SparseArray, not its character
     * offset.
     */
    public interface OnSpanClickListener {
        void onSpanClick(int position);
    }

    public static void setEmojiTextWithClicks(Context context, View target, String originalText, int align,
                                              SparseArray<Integer> mentions, OnSpanClickListener listener) {
        setScaledEmojiTextWithClicks(context, target, originalText, align, EMOJI_DEFAULT_SCALE, mentions, listener);
    }

    private static SpannableString buildClickableSpannable(Context context, String originalText, float scale,
                                                           int align, SparseArray<Integer> mentions,
                                                           OnSpanClickListener listener) {
        if (TextUtils.isEmpty(originalText)) {
            originalText = "";
        }
        //设置 Emoji
        SpannableString emojiText = new SpannableString(originalText);
        Matcher matcher = EmojiManager.getPattern().matcher(originalText);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            Drawable d = createEmojiDrawable(context, originalText.substring(start, end), scale);
            if (d != null) {
                emojiText.setSpan(new ImageSpan(d, align), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (mentions != null) {
            int size = mentions.size();
            for (int index = 0; index < size; index++) {
                int start = mentions.keyAt(index);
                Integer valueAt = mentions.valueAt(index);
                // Requires a non-negative start and an end no greater than the text length before
                // comparing the character at start with "@".
                if (start >= 0 && valueAt <= originalText.length() && String.valueOf(originalText.charAt(start)).equals("@")) {//验证起始结束位置
                    // Copies the loop index into an effectively final local so the anonymous span
                    // can capture it.
                    int position = index;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // 回调被点击的 @ 序号
                            if (null != listener)
                                listener.onSpanClick(position);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // super applies the default link color and underline. The next two
                            // lines replace both, so the clickable range uses a fixed color and
                            // has no underline.
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#ff000000")); // 设置文本颜色
                            ds.setUnderlineText(false); // 设置无下划线
                        }
                    };
                    // 设置 ClickableSpan 到 SpannableString
                    emojiText.setSpan(clickableSpan, start, valueAt, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    emojiText.setSpan(new ForegroundColorSpan(Color.parseColor("#00AAFF")), start, valueAt, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return emojiText;
    }

    /**
     * Takes the start and length of a changed range, in the form a TextWatcher reports them. Only
     * that range is scanned, so spans elsewhere in the Editable stay as they are. Inserted emoji
     * use a fixed 0.45 scale and bottom alignment. Nothing happens when the length is zero or the
     * range runs past the current text.
     */
    public static void applyEmojiSpansToRange(Context context, Editable editable, int startIndex, int mLengthBefore) {
        // 长度大于 0 表示有新字符输入
        if (mLengthBefore > 0) {
            int textLength = editable.length();
            int changedEnd = startIndex + mLengthBefore;
            // 遍历新输入的字符范围
            if (textLength >= changedEnd) {
                // The matcher works on this snapshot, so its offsets are relative and are shifted
                // by startIndex: with startIndex 10, a match at 2..6 becomes 12..16. An emoji code
                // that crosses the range boundary is not found.
                CharSequence tempTextSnapshot = editable.subSequence(startIndex, changedEnd);
                Matcher matcher = EmojiManager.getPattern().matcher(tempTextSnapshot);

                while (matcher.find()) {
                    int end = startIndex + matcher.end();
                    int start = startIndex + matcher.start();
                    // 加载
                    Drawable d = createEmojiDrawable(context, editable.subSequence(start, end).toString(), 0.45f);
                    if (d != null) {
                        editable.setSpan(new ImageSpan(d, DynamicDrawableSpan.ALIGN_BOTTOM), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }
}
