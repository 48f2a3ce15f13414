// Stand-in for AGConnect's LazyInputStream (com.huawei.agconnect), which no registry serves: a
// configuration stream opened only when first read.
package com.huawei.agconnect.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public abstract class LazyInputStream {
    private final Context context;
    private InputStream stream;

    public LazyInputStream(Context context) {
        this.context = context;
    }

    public abstract InputStream get(Context context);

    public final InputStream loadInputStream() {
        if (stream == null) stream = get(context);
        return stream;
    }

    public final void close() {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        stream = null;
    }
}
