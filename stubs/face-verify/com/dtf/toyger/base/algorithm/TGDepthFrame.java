// Stand-in for the face SDK's liveness algorithm (com.dtf.toyger), which no registry serves: one
// depth frame handed to the algorithm.
package com.dtf.toyger.base.algorithm;

import java.nio.ByteBuffer;

public class TGDepthFrame {
    public final ByteBuffer data;
    public final int width;
    public final int height;
    public final int rotation;

    public TGDepthFrame(ByteBuffer data, int width, int height, int rotation) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
