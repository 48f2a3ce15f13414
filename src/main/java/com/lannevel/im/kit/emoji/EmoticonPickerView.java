package com.lannevel.im.kit.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.LinearLayout;

/**
 * The emoji panel under an input: pages of 27 emojis and a delete cell (EmojiAdapter), one page
 * after the other. A tap reports the emoji's key to the listener, the delete cell "/DEL".
 */
public class EmoticonPickerView extends LinearLayout {
    private static final int PER_PAGE = 27;
    private IEmoticonSelectedListener listener;
    private boolean withSticker = true;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(IEmoticonSelectedListener listener) {
        this.listener = listener;
    }

    /** Whether sticker categories are offered beside the emojis (none are installed here). */
    public void setWithSticker(boolean withSticker) {
        this.withSticker = withSticker;
    }

    /** Fills the panel with the emoji pages and reports taps to this listener. */
    public void show(IEmoticonSelectedListener listener) {
        setListener(listener);
        EmojiManager.init(getContext());
        removeAllViews();
        int count = EmojiManager.getDisplayCount();
        for (int start = 0; start < count; start += PER_PAGE) {
            addView(page(start));
        }
    }

    private GridView page(final int start) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new EmojiAdapter(getContext(), start));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener == null) return;
            int index = start + position;
            if (position == PER_PAGE || index == EmojiManager.getDisplayCount()) {
                listener.onEmojiSelected("/DEL");
            } else {
                String key = EmojiManager.getDisplayText(index);
                if (key != null) listener.onEmojiSelected(key);
            }
        });
        return grid;
    }
}
