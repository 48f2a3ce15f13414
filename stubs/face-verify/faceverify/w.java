// Stand-in for an internal class of the Aliyun face verification SDK (faceverify.w, the SDK's
// obfuscated name), which no registry serves: the detector's loader; there is no detector model
// here, so warming it up loads nothing.
package faceverify;

public class w {
    public static final w c = new w();

    public void a() {
    }
}
