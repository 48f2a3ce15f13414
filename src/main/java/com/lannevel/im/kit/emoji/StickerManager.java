package com.lannevel.im.kit.emoji;

import android.content.Context;

/**
 * Stickers are pictures under assets/sticker/&lt;category&gt;/&lt;name&gt;; a sticker message names the
 * category and the picture.
 */
public class StickerManager {
    private static final StickerManager instance = new StickerManager();
    private Context context;

    public static StickerManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The address Glide loads the sticker from. */
    public String getStickerUri(String category, String name) {
        return "file:///android_asset/sticker/" + category + "/" + name;
    }
}
