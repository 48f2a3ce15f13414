package agconnect.config;

import android.content.Context;

/**
 * Configuration options of an instance.
 */
public interface AGConnectOptions {
    /**
     * Returns the property that is obtained based on its key.
     *
     * @param key key of the property.
     * @return the property's value that is mapped to the key.
     */
    String getProperty(String key);

    /**
     * Returns the package name that is obtained from the options.
     * @return the package name.
     */
    String getPackageName();

    /**
     * Returns the region that is obtained from the options.
     * @return the region.
     */
    Region2 getRegion();

    /**
     * Returns the context of the application.
     * @return a context of the application
     */
    Context getContext();
}
