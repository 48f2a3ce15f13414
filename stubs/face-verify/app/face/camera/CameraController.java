// Stand-in for the face SDK's camera layer (app.face.camera), which no registry serves: the
// device camera the recorder reads (none here; nothing implements it).
package app.face.camera;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;

public interface CameraController {
    Camera getCamera();

    Camera.Parameters getCameraParams();

    int getCameraViewRotation();

    boolean isMirror();

    Rect getROI();

    int getColorWidth();

    int getColorHeight();

    int getDepthWidth();

    int getDepthHeight();

    int getPreviewWidth();

    int getPreviewHeight();

    PointF colorToDepth(PointF colorPoint);

    void lockCameraWhiteBalanceAndExposure();
}
