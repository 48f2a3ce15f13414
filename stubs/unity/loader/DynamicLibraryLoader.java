// Stand-in for the game SDK's native library loader (tech.renlefen.gip), which no registry serves:
// it would add a downloaded engine's native libraries to the class loader's search path; no native
// engine runs here, so the folder is only logged.
package loader;

import android.util.Log;

import java.io.File;

public final class DynamicLibraryLoader {
    private DynamicLibraryLoader() {}

    public static void load(ClassLoader classLoader, File folder) {
        Log.i("DynamicLibraryLoader", "no native engine loads here: " + folder);
    }
}
