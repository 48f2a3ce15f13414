// Stand-in for an internal class of the Aliyun face verification SDK (faceverify.w0, the SDK's
// obfuscated name), which no registry serves: the base of the algorithm's detection state.
package faceverify;

public class w0 {
}
