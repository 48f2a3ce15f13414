/*
 * init loads the key-to-file table from assets into static lists and maps, then compiles one
 * pattern matching any key. getDrawable loads each picture on first use and caches it per key. The
 * index methods let a picker walk the keys in file order. All state is static and shared by the
 * process, and the synchronized methods guard loading.
 */
package com.lannevel.im.kit.emoji;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The emoji table: keys such as "[微笑]" that messages carry as text, and the picture each one
 * shows. The table is assets/emoji/emoji.txt, one "key file" pair a line, pictures beside it.
 */
public class EmojiManager {
    private static final String DIR = "emoji/";
    private static final List<String> keys = new ArrayList<>();
    private static final Map<String, String> files = new HashMap<>();
    private static final Map<String, Drawable> cache = new HashMap<>();
    /**
     * Until init finds keys, this default matches any bracketed text without nested brackets, such
     * as "[abc]".
     */
    private static Pattern pattern = Pattern.compile("\\[[^\\[\\]]+\\]");

    /** Reads the table once; later calls do nothing. */
    public static synchronized void init(Context context) {
        // A failed read leaves the table empty, so the next call tries again.
        if (!keys.isEmpty()) return;
        try (InputStream in = context.getApplicationContext().getAssets().open(DIR + "emoji.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                // Lines without exactly two fields are skipped, and a repeated key keeps its first
                // file.
                if (parts.length == 2 && !files.containsKey(parts[0])) {
                    keys.add(parts[0]);
                    files.put(parts[0], parts[1]);
                }
            }
        } catch (Exception e) {
            // A partial read is thrown away whole, so no half-filled table is used.
            keys.clear();
            files.clear();
        }
        StringBuilder alternatives = new StringBuilder();
        for (String key : keys) {
            if (alternatives.length() > 0) alternatives.append('|');
            // Keys are quoted because they contain brackets, which would otherwise be read as a
            // character class.
            alternatives.append(Pattern.quote(key));
        }
        if (alternatives.length() > 0) pattern = Pattern.compile(alternatives.toString());
    }

    /** Matches the emoji keys of the table in a text. */
    public static Pattern getPattern() {
        return pattern;
    }

    public static int getDisplayCount() {
        return keys.size();
    }

    public static String getDisplayText(int index) {
        return index >= 0 && index < keys.size() ? keys.get(index) : null;
    }

    public static Drawable getDisplayDrawable(Context context, int index) {
        String key = getDisplayText(index);
        return key == null ? null : getDrawable(context, key);
    }

    /** The picture of a key, or null when the table has no such key. */
    public static synchronized Drawable getDrawable(Context context, String key) {
        init(context);
        String file = files.get(key);
        if (file == null) return null;
        Drawable cached = cache.get(key);
        // Each caller gets its own Drawable built from the shared state, so bounds set by one view
        // don't move another.
        if (cached != null) return cached.getConstantState() != null ? cached.getConstantState().newDrawable() : cached;
        try (InputStream in = context.getApplicationContext().getAssets().open(DIR + file)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A picture that cannot be decoded is not cached, so it is tried again next time.
            if (bitmap == null) return null;
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            cache.put(key, drawable);
            return drawable;
        } catch (Exception e) {
            return null;
        }
    }
}
