package org.libpag;

import android.graphics.Matrix;

/**
 * Stand-in for libpag's PAGLayer (libpag renders PAG animations through its native library, which
 * exists for Android devices only): a layer of a loaded file, with its editable index and
 * visibility; nothing is drawn.
 */
public class PAGLayer {
    public static final int LayerTypeUnknown = 0;
    public static final int LayerTypeImage = 5;

    private final int editableIndex;
    private final int layerType;
    private boolean visible = true;
    private Matrix matrix = new Matrix();

    PAGLayer(int layerType, int editableIndex) {
        this.layerType = layerType;
        this.editableIndex = editableIndex;
    }

    public int layerType() {
        return layerType;
    }

    public int editableIndex() {
        return editableIndex;
    }

    public boolean visible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Matrix matrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    /** Microseconds; a file that is not rendered lasts no time. */
    public long duration() {
        return 0;
    }
}
