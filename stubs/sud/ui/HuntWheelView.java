// Stand-in for the game SDK's debug switch (tech.renlefen, under the name the app's native logger
// gives it), which no registry serves: off, so native lines go to the log file only.
package ui;

public final class HuntWheelView {
    public static boolean debugEnabled;

    private HuntWheelView() {}
}
