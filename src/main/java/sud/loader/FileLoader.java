/*
 * Declares a loader taking a local file, a start offset, a URL object and a LoadCallback.
 */
package sud.loader;

import app.callback.LoadCallback;

import java.io.File;

public interface FileLoader {
    void load(File localFile, long requestedOffset, Object backendProvidedUrl, LoadCallback callback);
}
