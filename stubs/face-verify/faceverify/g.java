// Stand-in for an internal class of the Aliyun face verification SDK (faceverify.g, the SDK's
// obfuscated name), which no registry serves: the shared frame store, holding the latest frame
// (a: bytes, b: width, c: height, d: rotation), the best one (f, g, h, i with its attributes j)
// and the recent face attributes (e_4).
package faceverify;

import com.dtf.toyger.base.face.ToygerFaceAttr;

import java.util.ArrayList;
import java.util.List;

public class g {
    public static final g k = new g();

    public byte[] a;
    public int b;
    public int c;
    public int d;
    public List<ToygerFaceAttr> e_4 = new ArrayList<>();
    public byte[] f;
    public int g;
    public int h;
    public int i;
    public ToygerFaceAttr j;

    /** Keeps the latest frame. */
    public synchronized void a(byte[] frame, int width, int height, int rotation) {
        a = frame;
        b = width;
        c = height;
        d = rotation;
    }
}
