// Stand-in for the game SDK's load progress record (tech.renlefen.gip), which no registry serves. The
// app's load statistics import it as app.chat.notify.NimNotification, the name of the app's own IM
// notification wrapper, which it is not; it stands here, beside the task that sends it.
package isVisible;

public class NimNotification {
    public String appId;
    public long percent;
    public String traceId;
    public boolean hasPaused;
}
