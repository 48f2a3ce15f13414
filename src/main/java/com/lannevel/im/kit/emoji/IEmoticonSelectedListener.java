package com.lannevel.im.kit.emoji;

/**
 * What an emoticon picker reports: an emoji's key (or "/DEL" for the delete cell), or a sticker by
 * its category and name.
 */
public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
