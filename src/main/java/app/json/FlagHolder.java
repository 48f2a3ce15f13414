/*
 * Holds one static on/off switch, true until setEnabled changes it.
 */
package app.json;

public class FlagHolder {
    private static boolean sEnabled = true;
    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

}
