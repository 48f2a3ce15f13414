// Stand-in for the face SDK's Photinus recorder frame (photinus), which no registry serves.
package photinus;

public class PhotinusFrame {
    public final byte[] data;
    public int rotation;

    public PhotinusFrame(byte[] data) {
        this.data = data;
    }
}
