// Stand-in for the game SDK's event reporter (tech.renlefen.gip, under the name the app's load
// statistics give it), which no registry serves: no report is sent; it goes to the log, and an
// event's info is its name and the time it was made.
package report;

import tech.renlefen.logger.LogUtils;

public final class RtcRoomListener {
    private RtcRoomListener() {}

    public static String getEventInfo(String eventName) {
        return eventName + "@" + System.currentTimeMillis();
    }

    public static void report(MatchAsrInfo info) {
        LogUtils.file("SudReport", info.eventName + " traceId=" + info.traceId + " percent=" + info.percent
                + " loadMillis=" + info.loadMillis + " pauseMillis=" + info.pauseMillis + " status=" + info.statusCode
                + " error=" + info.errorCode + " " + info.errorMsg + " extra=" + info.extraJson);
    }
}
