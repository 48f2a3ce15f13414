// Stand-in for NetEase NERTC (voice rooms): written from the app's calls only. There is no media engine
// in-process: joining, leaving and switching channels succeed and are reported through the callback
// as the app expects; no audio frames or statistics are produced.
package com.netease.lava.nertc.sdk.stats;

public class NERtcNetworkQualityInfo {
    public long userId;
    public int upStatus;
    public int downStatus;
}
