// Stand-in for an internal class of the Aliyun face verification SDK (faceverify.q, the SDK's
// obfuscated name), which no registry serves: a verify response, whose content c holds the
// cached verify info (e) and the client config (g).
package faceverify;

public class q {
    public Content c;

    public static class Content {
        public String e;
        public m_2 g;
    }
}
