// Stand-in for the game SDK's game package record (tech.renlefen.gip.core), which no registry serves:
// where the game's engine files lie and which Unity framework the game was built for.
package tech.renlefen.gip.core;

public class GameInfo {
    public String etCorePath;
    public int unityFrameworkType;
}
