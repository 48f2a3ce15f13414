// Stand-in for the NetEase live player SDK (neliveplayer): written from the app's calls only. There is
// no stream or decoder in-process: a player prepares, starts and stops as asked and reports that
// through its listeners; it plays no media.
package com.netease.neliveplayer.sdk.model;

import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.sdk.NELivePlayer;

public class NESDKConfig {
    public String thirdUserId;
    public long refreshPreLoadDuration;
    public boolean isCloseTimeOutProtect;
    public NEDynamicLoadingConfig dynamicLoadingConfig;
    public NELivePlayer.OnDataUploadListener dataUploadListener;
    public NELivePlayer.OnLogListener logListener;
    public NELivePlayer.OnSupportDecodeListener supportDecodeListener;
    public NEPlayerConfig privateConfig;
}
