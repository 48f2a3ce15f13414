// Stand-in for Aliyun Sophix's hot-fix manager (com.taobao.sophix), which no registry serves. The
// patch service can't be had here: a query finds no patch and reports so (code 6) to the listener.
package com.taobao.sophix;

import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.util.ArrayList;
import java.util.List;

public final class SophixManager {
    public static final int CODE_LOAD_NO_NEW_PATCH = 6;
    private static final SophixManager INSTANCE = new SophixManager();
    private final List<String> tags = new ArrayList<>();
    private PatchLoadStatusListener listener;

    private SophixManager() {}

    public static SophixManager getInstance() { return INSTANCE; }

    private android.content.Context context;
    private String appVersion;
    private boolean initialized;

    /** The settings a wrapper Application gives before initialize; they are kept as given. */
    public SophixManager setContext(android.app.Application context) { this.context = context; return this; }

    public SophixManager setUsingEnhance(boolean usingEnhance) { return this; }

    public SophixManager setAppVersion(String appVersion) { this.appVersion = appVersion; return this; }

    public SophixManager setEnableDebug(boolean enableDebug) { return this; }

    public SophixManager setEnableFullLog() { return this; }

    /** With no patch service there is nothing to load; the manager only marks itself ready. */
    public void initialize() { initialized = context != null; }

    public void setTags(List<String> tags) {
        this.tags.clear();
        if (tags != null) this.tags.addAll(tags);
    }

    public void setPatchLoadStatusStub(PatchLoadStatusListener listener) { this.listener = listener; }

    public void queryAndLoadNewPatch() {
        if (listener != null) listener.onLoad(0, CODE_LOAD_NO_NEW_PATCH, "the patch service is not available", 0);
    }
}
