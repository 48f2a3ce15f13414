// Stand-in for the face SDK's Photinus recorder events (photinus), which no registry serves.
package photinus;

import android.net.Uri;

public interface PhotinusEventListener {
    void onRotationChanged(int angle);

    void onEncoderError(String reason);

    void onPictureError(String reason);

    void onFileReady(Uri input, Uri output);

    void onPictureTaken();

    void lockCamera();
}
