// Stand-in for the game SDK's record of one step the game reported (tech.renlefen.gip, under the
// name the app's load statistics give it), which no registry serves.
package getSeatHandler;

public class MimeTypeHelper {
    public String name;
    public long mgTimestamp;
    public long appTimestamp;
    public long costTime;
}
