// Stand-in for the NetEase NIM UIKit (a source module that ships with the NIM SDK): written from the
// app's calls only.
package com.netease.nim.uikit.common.media.audioplayer;

/** Something the audio control plays: a local file and its length in milliseconds. */
public interface Playable {
    long getDuration();

    String getPath();
}
