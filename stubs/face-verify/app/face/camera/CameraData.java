// Stand-in for the face SDK's camera layer (app.face.camera), which no registry serves: one camera
// frame (colour NV21, optional depth) with the preview size and the rotation it was taken at.
package app.face.camera;

import java.nio.ByteBuffer;

public class CameraData {
    private final ByteBuffer colorData;
    private final int colorWidth;
    private final int colorHeight;
    private final int colorFrameMode;
    private final ByteBuffer depthData;
    private final int depthWidth;
    private final int depthHeight;
    private final int previewWidth;
    private final int previewHeight;
    private int rotation;

    public CameraData(ByteBuffer colorData, int colorWidth, int colorHeight, int colorFrameMode,
                      ByteBuffer depthData, int depthWidth, int depthHeight, int previewWidth, int previewHeight) {
        this.colorData = colorData;
        this.colorWidth = colorWidth;
        this.colorHeight = colorHeight;
        this.colorFrameMode = colorFrameMode;
        this.depthData = depthData;
        this.depthWidth = depthWidth;
        this.depthHeight = depthHeight;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    public ByteBuffer getColorData() { return colorData; }

    public int getColorWidth() { return colorWidth; }

    public int getColorHeight() { return colorHeight; }

    public int getColorFrameMode() { return colorFrameMode; }

    public ByteBuffer getDepthData() { return depthData; }

    public int getDepthWidth() { return depthWidth; }

    public int getDepthHeight() { return depthHeight; }

    public int getPreviewWidth() { return previewWidth; }

    public int getPreviewHeight() { return previewHeight; }

    public int getRotation() { return rotation; }

    public void setRotation(int rotation) { this.rotation = rotation; }
}
