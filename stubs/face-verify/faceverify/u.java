// Stand-in for an internal class of the Aliyun face verification SDK (faceverify.u, the SDK's
// obfuscated name), which no registry serves: the Photinus section of the config (a: on,
// b: level, c: record).
package faceverify;

public class u {
    public boolean a;
    public int b;
    public boolean c;
}
