// Stand-in for the Aliyun face verification SDK's per-device camera setting (com.dtf.face), which no registry
// serves: by default the camera and the algorithm angle are chosen automatically.
package com.dtf.face.config;

public class DeviceSetting {
    private boolean cameraAuto = true;
    private int cameraID;
    private boolean algorithmAuto = true;
    private int algorithmAngle;

    public boolean isCameraAuto() { return cameraAuto; }

    public int getCameraID() { return cameraID; }

    public boolean isAlgorithmAuto() { return algorithmAuto; }

    public int getAlgorithmAngle() { return algorithmAngle; }
}
