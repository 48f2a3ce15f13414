// Stand-in for an internal class of the Aliyun face verification SDK (faceverify.s, the SDK's
// obfuscated name), which no registry serves: one action of the config's action list (b: its name).
package faceverify;

public class s {
    public String b;
}
