// Stand-in for the game SDK's message id counter (tech.renlefen.gip, under the name the app's Unity
// bridge gives it), which no registry serves: the last id handed out.
package sud.device;

public final class IdCounter {
    public long value;
}
