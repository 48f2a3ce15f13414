// Stand-in for the face SDK's liveness algorithm (com.dtf.toyger), which no registry serves: one
// colour frame handed to the algorithm.
package com.dtf.toyger.base.algorithm;

import java.nio.ByteBuffer;

public class TGFrame {
    public final ByteBuffer data;
    public final int width;
    public final int height;
    public final int rotation;
    public final int frameMode;
    public final int passId;

    public TGFrame(ByteBuffer data, int width, int height, int rotation, int frameMode, int passId) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.frameMode = frameMode;
        this.passId = passId;
    }
}
