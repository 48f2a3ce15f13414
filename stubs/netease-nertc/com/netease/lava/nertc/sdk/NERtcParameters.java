// Stand-in for NetEase NERTC (voice rooms): written from the app's calls only. There is no media engine
// in-process: joining, leaving and switching channels succeed and are reported through the callback
// as the app expects; recorded audio frames come from the device's recorder (see NERtcEx); no statistics.
package com.netease.lava.nertc.sdk;

import java.util.HashMap;
import java.util.Map;

/** Engine settings by key. */
public class NERtcParameters {
    public static final Key<Boolean> KEY_PUBLISH_SELF_STREAM = new Key<>("publish_self_stream");
    public static final Key<Boolean> KEY_AUTO_SUBSCRIBE_VIDEO = new Key<>("auto_subscribe_video");
    public static final Key<String> KEY_VIDEO_ENCODE_MODE = new Key<>("video_encode_mode");

    private final RawParameters rawParameters = new RawParameters();

    public <T> void set(Key<T> key, T value) {
        rawParameters.values.put(key.name, value);
    }

    public RawParameters getRawParameters() {
        return rawParameters;
    }

    public static final class Key<T> {
        final String name;

        Key(String name) {
            this.name = name;
        }
    }

    /** Settings under their plain names. */
    public static final class RawParameters {
        final Map<String, Object> values = new HashMap<>();

        public void setBoolean(String key, boolean value) {
            values.put(key, value);
        }
    }
}
