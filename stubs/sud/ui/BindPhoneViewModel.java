// Stand-in for the game SDK's native log sink (tech.renlefen, under the name the app's native
// logger gives it), which no registry serves: the game engine's native library sets it once it
// loads; none loads here, so the logger keeps no sink and drops the lines.
package ui;

public class BindPhoneViewModel {
}
