// Stand-in for libpag's PAGFile (org.libpag): a file is "loaded" when it can be found (a file
// path, or an asset through the AssetManager) and keeps its path; its content is not decoded, so it
// has no layers and lasts 0. The texts and images the app puts into its slots are kept.
package org.libpag;

import android.content.res.AssetManager;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {
    public interface LoadListener {
        void onLoad(PAGFile file);
    }

    private final String path;
    private final Map<Integer, PAGText> texts = new HashMap<>();
    private final Map<Integer, PAGImage> images = new HashMap<>();

    PAGFile(String path) {
        this.path = path;
    }

    /** The file at [path], or null when there is no such file. */
    public static PAGFile Load(String path) {
        if (path == null || !new File(path).isFile()) return null;
        return new PAGFile(path);
    }

    /** The asset [fileName], or null when the assets hold no such file. */
    public static PAGFile Load(AssetManager manager, String fileName) {
        if (manager == null || fileName == null) return null;
        try (InputStream in = manager.open(fileName)) {
            return new PAGFile("assets://" + fileName);
        } catch (IOException e) {
            return null;
        }
    }

    public String path() {
        return path;
    }

    /** The text last put into slot [index], or null when none was. */
    public PAGText getTextData(int index) {
        return texts.get(index);
    }

    public void replaceText(int index, PAGText text) {
        texts.put(index, text);
    }

    public void replaceImage(int index, PAGImage image) {
        images.put(index, image);
    }
}
