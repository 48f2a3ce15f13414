/*
 * Fills one page of the emoji grid, starting at a given emoji index, and draws each cell from
 * EmojiManager with a delete button after the page's emojis.
 */
package com.lannevel.im.kit.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lannevel.im.kit.R;

public class EmojiAdapter extends BaseAdapter {
    private Context context;
    private int startIndex;

    public EmojiAdapter(Context context, int index) {
        this.context = context;
        startIndex = index;
    }

    /**
     * A full page has 28 cells and the last page has the remaining emojis plus delete; with 60
     * emojis and startIndex 54, min(60 - 54 + 1, 28) gives 7 cells.
     */
    @Override
    public int getCount() {
        // 27 emojis per page plus the delete button
        return Math.min(EmojiManager.getDisplayCount() - startIndex + 1, 28);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are absolute emoji indexes, not positions within the page.
        return startIndex + position;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int index = startIndex + position;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.nim_emoji_item, null);
            ViewHolder vh = new ViewHolder();
            vh.emojiThumb = (ImageView) convertView.findViewById(R.id.imgEmoji);
            convertView.setTag(vh);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        int displayCount = EmojiManager.getDisplayCount();
        // Delete fills a full page's last cell or the index just past the final emoji; with
        // startIndex 27 and 40 emojis, position 13 reaches index 40.
        if (position == 27 || index == displayCount) {
            holder.emojiThumb.setBackgroundResource(R.mipmap.nim_emoji_del);
        } else if (index < displayCount) {
            holder.emojiThumb.setBackgroundDrawable(EmojiManager.getDisplayDrawable(context, index));
        }
        return convertView;
    }

    static class ViewHolder {
        public ImageView emojiThumb;
    }
}
