// Stand-in for the NetEase NIM UIKit (a source module that ships with the NIM SDK): written from the
// app's calls only.
package com.netease.nim.uikit.support;

import android.content.Context;
import android.text.TextUtils;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/** Fetches a voice message's clip ahead of playing, into the external cache's "audio" folder. */
public final class AudioDownlod {
    private AudioDownlod() {
    }

    public static void startDownload(Context context, String fileName, String url) {
        File cache = context.getExternalCacheDir();
        if (cache == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(url)) return;
        File dir = new File(cache, "audio");
        File target = new File(dir, fileName);
        if (target.exists() || !target.getParentFile().equals(dir)) return;
        FileDownloader.getImpl().create(url).setPath(target.getAbsolutePath()).start();
    }
}
