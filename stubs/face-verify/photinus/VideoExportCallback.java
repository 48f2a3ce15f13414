// Stand-in for the face SDK's video exporter callback (photinus), which no registry serves.
package photinus;

import android.net.Uri;

public interface VideoExportCallback {
    void onExportResult(Uri uri);

    void onExportError(String message);
}
