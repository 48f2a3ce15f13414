package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for libpag's PAGFile (see PAGLayer): a file loads when it exists (a path, an asset or
 * bytes) and keeps the texts and images put into it; it is not decoded, so it has no layers of its
 * own and no duration.
 */
public class PAGFile extends PAGComposition {

    public interface LoadListener {
        void onLoad(PAGFile file);
    }

    private final String path;
    private final Map<Integer, PAGText> texts = new HashMap<>();
    private final Map<Integer, PAGImage> images = new HashMap<>();
    private long duration;

    private PAGFile(String path) {
        super(0, 0);
        this.path = path;
    }

    public static PAGFile Load(String path) {
        return path != null && new File(path).isFile() ? new PAGFile(path) : null;
    }

    public static void LoadAsync(String path, LoadListener listener) {
        listener.onLoad(Load(path));
    }

    public static PAGFile Load(byte[] bytes) {
        return bytes != null && bytes.length > 0 ? new PAGFile("") : null;
    }

    public static PAGFile Load(AssetManager assets, String name) {
        try (InputStream in = assets.open(name)) {
            return new PAGFile("assets://" + name);
        } catch (IOException e) {
            return null;
        }
    }

    public String path() {
        return path;
    }

    public int numTexts() {
        return texts.size();
    }

    public int numImages() {
        return images.size();
    }

    public PAGText getTextData(int index) {
        PAGText text = texts.get(index);
        return text != null ? text : new PAGText();
    }

    public void replaceText(int index, PAGText text) {
        texts.put(index, text);
    }

    public void replaceImage(int index, PAGImage image) {
        images.put(index, image);
    }

    public void replaceImageByName(String name, PAGImage image) {
        images.put(name.hashCode(), image);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public long duration() {
        return duration;
    }
}
