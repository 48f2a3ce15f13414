// Stand-in for the NetEase live player SDK (neliveplayer): written from the app's calls only.
package com.netease.neliveplayer.sdk.model;

/** The description of the stream a player opened. */
public class NEMediaInfo {
    public String mMediaPlayerName;
    public String mUrl;
}
