// Stand-in for an internal class of the Aliyun face verification SDK (faceverify.d1, the SDK's
// obfuscated name), which no registry serves: the algorithm's verify session.
package faceverify;

public class d1 {
}
