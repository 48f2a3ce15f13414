/*
 * Lazily builds one IdProvider through IdProviderFactory and returns the identifier it supplies,
 * or null whenever none can be produced.
 */
package app.identifier;

import android.content.Context;
import android.os.Looper;

import violationList.IdProviderFactory;

public class IdManager {
    public static IdProvider provider;
    public static boolean initialized;

    /**
     * Rejects a null context and any call on the main thread, then sets up the provider on first
     * use before asking it.
     */
    public static synchronized String getIdentifier(Context context) {
        if (context == null) {
            throw new RuntimeException("Context is null");
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        } else {
            ensureInitialized(context);
            if (provider != null) {
                try {
                    return provider.getIdentifier(context);
                } catch (Exception e) {
                    // A failing provider yields null.
                }
            }

            // Reached when no provider exists or when it threw.
            return null;
        }
    }

    /**
     * Checks twice, the second time under the class lock, so the factory runs at most once;
     * initialized stays true even when the factory returned null, so a missing provider is not
     * retried.
     */
    public static void ensureInitialized(Context context) {
        if (provider == null && !initialized) {
            synchronized (IdManager.class) {
                if (provider == null && !initialized) {
                    provider = IdProviderFactory.create(context);
                    initialized = true;
                }

            }
        }
    }
}
