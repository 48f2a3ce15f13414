package org.libpag;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for libpag's PAGComposition (see PAGLayer): a list of layers and a size. */
public class PAGComposition extends PAGLayer {
    final List<PAGLayer> layers = new ArrayList<>();
    private int width;
    private int height;

    PAGComposition(int width, int height) {
        super(LayerTypeUnknown, -1);
        this.width = width;
        this.height = height;
    }

    public static PAGComposition Make(int width, int height) {
        return new PAGComposition(width, height);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public void setContentSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int numChildren() {
        return layers.size();
    }

    public PAGLayer getLayerAt(int index) {
        return index >= 0 && index < layers.size() ? layers.get(index) : null;
    }

    public void addLayer(PAGLayer layer) {
        layers.add(layer);
    }

    public void removeAllLayers() {
        layers.clear();
    }

    /** The sound inside the file; a file that is not decoded has none. */
    public ByteBuffer audioBytes() {
        return null;
    }
}
