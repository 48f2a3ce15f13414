// Stand-in for the game SDK's "Unity view created" listener (tech.renlefen.gip, under the name the
// app's Unity player activity gives it), which no registry serves; the handler is UnityViewCreatedHandler.
package currentFragment;

public interface UnityViewCreatedListener {
}
