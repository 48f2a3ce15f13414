// Stand-in for the Aliyun face verification SDK's event recorder (com.dtf.face), which no registry serves: events
// go to the Android log (key=value pairs), nothing is sent.
package com.dtf.face.log;

import android.util.Log;

public class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() { return INSTANCE; }

    public void recordEvent(RecordLevel level, String event, String... keyValues) {
        StringBuilder line = new StringBuilder(event);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            line.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        if (level == RecordLevel.LOG_ERROR) Log.e("FaceRecord", line.toString());
        else Log.i("FaceRecord", line.toString());
    }

    public void flush() {
    }
}
