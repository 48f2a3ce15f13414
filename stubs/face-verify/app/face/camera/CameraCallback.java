// Stand-in for the face SDK's camera layer (app.face.camera), which no registry serves: what the
// camera reports to the recorder.
package app.face.camera;

public interface CameraCallback {
    void onOpened();

    void onClosed();

    void onError(int code);

    void onPointReceived(double x, double y);

    void onFrameReceived(CameraData data);
}
