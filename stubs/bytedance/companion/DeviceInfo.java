// Stand-in for the conversion SDK's device facts (the SDK is not served): the ad click the app was
// installed from and its channel. No click is known here, so the click fields are empty.
package companion;

public class DeviceInfo {
    public String clickId = "";
    public String clickIdNature = "";
    public String appChannel = "";
    private String clickIdSource = "";

    public String getClickIdSource() {
        return clickIdSource;
    }
}
