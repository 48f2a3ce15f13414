// Stand-in for Huawei GRS's host name verifier (com.huawei.hms, not served), under the name the
// app's GRS helper gives it: the platform's strict check of the host against the certificate.
package hostname;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class RtcRoomListener implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
