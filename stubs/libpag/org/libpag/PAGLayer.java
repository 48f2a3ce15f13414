// Stand-in for libpag's PAGLayer (org.libpag): the renderer's native library can't run on this host,
// so a layer is a plain node with no frames: a duration of 0 and no editable slot.
package org.libpag;

public class PAGLayer {
    /** Length in microseconds: nothing is rendered here, so every layer lasts 0. */
    public long duration() {
        return 0L;
    }

    /** Index among the file's replaceable slots; -1 for a layer that has none. */
    public int editableIndex() {
        return -1;
    }
}
