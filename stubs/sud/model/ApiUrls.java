// Stand-in for the game SDK's "game object ready" callback (tech.renlefen.gip, under the name the
// app's out-of-process Unity bridge gives it), which no registry serves.
package model;

public interface ApiUrls {
    void onReady();
}
