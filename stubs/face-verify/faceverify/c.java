// Stand-in for an internal class of the Aliyun face verification SDK (faceverify.c, the SDK's
// obfuscated name), which no registry serves: the recorder's switch, its frame copies and the
// fallback video, a zip of the raw NV21 frames (size and rotation in the zip's comment).
package faceverify;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.face.camera.CameraData;

public class c {
    /** Whether the recorder keeps frames, from the verify config's simple flags. */
    public static boolean a = true;

    /** Copies each frame's colour bytes. */
    public static List<byte[]> a(List<CameraData> frames) {
        List<byte[]> copies = new ArrayList<>();
        if (frames == null) return copies;
        for (CameraData frame : frames) {
            ByteBuffer color = frame.getColorData();
            if (color == null) continue;
            ByteBuffer view = color.duplicate();
            view.rewind();
            byte[] bytes = new byte[view.remaining()];
            view.get(bytes);
            copies.add(bytes);
        }
        return copies;
    }

    /** Writes the frames to a zip file. */
    public static void a(List<byte[]> frames, File file, int width, int height, int rotation) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.setComment("nv21 " + width + "x" + height + " rotation " + rotation);
            for (int i = 0; i < frames.size(); i++) {
                zip.putNextEntry(new ZipEntry("frame_" + i + ".nv21"));
                zip.write(frames.get(i));
                zip.closeEntry();
            }
        }
    }

    /** Records a capture event code. */
    public static void a(int code, String extra) {
        Log.i("FaceRecord", "event " + code + (extra == null ? "" : " " + extra));
    }
}
