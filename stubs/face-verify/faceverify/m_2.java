// Stand-in for an internal class of the Aliyun face verification SDK (faceverify.m_2, the SDK's
// obfuscated name), which no registry serves: the client config of a verification, as the
// verify response hands it (no verification service answers here, so nothing fills it).
package faceverify;

import com.alibaba.fastjson.JSONObject;
import com.dtf.face.config.DeviceSetting;

import java.util.ArrayList;

public class m_2 {
    private DeviceSetting[] deviceSettings = new DeviceSetting[0];
    private JSONObject simpleFlags;
    private u photinusCfg;
    private String verifyMode = "";
    private JSONObject algorithm = new JSONObject();
    private JSONObject upload = new JSONObject();
    private ArrayList<s> sdkActionList = new ArrayList<>();

    public DeviceSetting[] getDeviceSettings() { return deviceSettings; }

    public JSONObject getSimpleFlags() { return simpleFlags; }

    public u getPhotinusCfg() { return photinusCfg; }

    public String getVerifyMode() { return verifyMode; }

    public JSONObject getAlgorithm() { return algorithm; }

    public JSONObject getUpload() { return upload; }

    public ArrayList<s> getSdkActionList() { return sdkActionList; }
}
