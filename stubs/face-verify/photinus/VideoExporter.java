// Stand-in for the face SDK's video exporter (photinus), which no registry serves. It encodes
// with the device's video encoder, which is not here: every export answers an error, and the
// recorder falls back to its zip of frames.
package photinus;

import android.content.Context;

import com.dtf.face.photinus.VideoFormatConfig;

import java.util.List;

public class VideoExporter {
    public static void export(Context context, List<byte[]> frames, int rotation, int width, int height,
                              String name, VideoFormatConfig format, VideoExportCallback callback) {
        callback.onExportError("no video encoder");
    }
}
