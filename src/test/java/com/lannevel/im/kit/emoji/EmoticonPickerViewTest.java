/*
 * Tests the emoji picker's first page against the emoji table: every display emoji appears on it,
 * followed by one delete cell. Clicks report either an emoji key or "/DEL" to the listener given
 * to show. It also checks that the table's keys map to drawables and are matched by its text
 * pattern.
 */
package com.lannevel.im.kit.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.GridView;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chat input's emoji panel: the table's emojis on a page, then the delete cell. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmoticonPickerViewTest {

    @Test
    public void aShortPageEndsWithTheDeleteCellAndKeysMapToPictures() {
        Context context = ApplicationProvider.getApplicationContext();
        EmoticonPickerView picker = new EmoticonPickerView(context);
        List<String> picked = new ArrayList<>();
        // show takes the listener; only emoji picks are recorded here, and sticker picks are
        // ignored.
        picker.show(new IEmoticonSelectedListener() {
            @Override
            public void onEmojiSelected(String key) {
                picked.add(key);
            }

            @Override
            public void onStickerSelected(String categoryName, String stickerName) {
            }
        });
        int count = EmojiManager.getDisplayCount();
        // The test relies on a short table: with 2 to 26 emojis, the first page holds all of them.
        assertTrue(count > 1 && count < 27);
        GridView page = (GridView) picker.getChildAt(0);
        // the emojis, then the delete cell right after the last one
        assertEquals(count + 1, page.getAdapter().getCount());
        page.performItemClick(null, 1, 1);
        // Position count is one past the last emoji, which is the delete cell; with 20 emojis,
        // positions 0 to 19 are emojis and 20 is delete.
        page.performItemClick(null, count, count);
        assertEquals(Arrays.asList(EmojiManager.getDisplayText(1), "/DEL"), picked);

        String key = EmojiManager.getDisplayText(1);
        assertNotNull(EmojiManager.getDrawable(context, key));
        // A key not in the table yields no drawable.
        assertNull(EmojiManager.getDrawable(context, "[none]"));
        // The pattern must find a key embedded after other text, not only as a whole string.
        assertTrue(EmojiManager.getPattern().matcher("hello " + key).find());
    }
}
