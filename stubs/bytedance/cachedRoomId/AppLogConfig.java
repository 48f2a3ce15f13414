// Stand-in for the AppLog analytics SDK's start configuration (the SDK is not served): the app id,
// the channel and the switches the app sets; the stand-in SDK keeps them and reports nothing out.
package cachedRoomId;

public class AppLogConfig {
    public final String appId;
    public final String channel;
    public int logLevel;
    public boolean encryptEnabled;
    public boolean autoTrackEnabled;
    public boolean debugEnabled;
    public boolean abTestEnabled;
    public boolean crashReportEnabled;
    public boolean gameEnabled;

    public AppLogConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public void setAutoTrackEnabled(boolean enabled) {
        autoTrackEnabled = enabled;
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public void setAbTestEnabled(boolean enabled) {
        abTestEnabled = enabled;
    }

    public void setCrashReportEnabled(boolean enabled) {
        crashReportEnabled = enabled;
    }

    public void setGameEnabled(boolean enabled) {
        gameEnabled = enabled;
    }
}
