// Stand-in for libpag's PAGComposition (org.libpag): a composition with no child layers, no canvas
// size (0 x 0) and no audio track, since no animation is decoded on this host.
package org.libpag;

import java.nio.ByteBuffer;

public class PAGComposition extends PAGLayer {
    public int width() {
        return 0;
    }

    public int height() {
        return 0;
    }

    /** The layer at [index], or null when there is none (no layers are decoded here). */
    public PAGLayer getLayerAt(int index) {
        return null;
    }

    /** Takes out every child layer (there are none here). */
    public void removeAllLayers() {
    }

    /** The embedded audio, or null when the composition has none. */
    public ByteBuffer audioBytes() {
        return null;
    }
}
