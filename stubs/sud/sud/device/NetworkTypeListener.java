// Stand-in for the game SDK's app display state listener (tech.renlefen.gip, under the name the Unity
// bridge gives it), which no registry serves.
package sud.device;

public interface NetworkTypeListener {
    void onTypeChanged(int state);
}
