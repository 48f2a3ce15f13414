// Stand-in for the NetEase live player SDK (neliveplayer): written from the app's calls only. There is
// no stream or decoder in-process: a player prepares, starts and stops as asked and reports that
// through its listeners; it plays no media.
package com.netease.neliveplayer.sdk;

/** Media bytes the app hands in itself instead of a URL. */
public interface NEMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size);

    long getSize();

    void close();
}
