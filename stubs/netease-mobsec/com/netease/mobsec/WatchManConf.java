// Stand-in for NetEase Yidun WatchMan (device risk token): written from the app's calls only. There is no
// risk service in-process: init succeeds and the token is one made for this process.
package com.netease.mobsec;

public class WatchManConf {
    public void setCollectApk(boolean collect) {
    }

    public void setCollectSensor(boolean collect) {
    }
}
