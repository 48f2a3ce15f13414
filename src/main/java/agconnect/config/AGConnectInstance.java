package agconnect.config;

import android.content.Context;
import android.util.Log;

import com.huawei.agconnect.core.impl.AGConnectInstanceImpl;

/**
 * AGConnectInstance
 */
public abstract class AGConnectInstance {
    /**
     * Returns the instance specified by the given options.
     *
     * @param options the options used to build the instance
     * @return the instance specified by the options
     */
    public static AGConnectInstance getInstance(AGConnectOptions options) {
        // Lookup is fully delegated, and this class holds no instance state itself.
        return AGConnectInstanceImpl.buildInstance(options);
    }

    /**
     * Returns the default instance.
     *
     * @return the default instance.
     */
    public static AGConnectInstance getDefaultInstance() {
        return AGConnectInstanceImpl.getInstance();
    }

    /**
     * Initializes the instances.
     *
     * @param context the context used for initialization.
     */
    public static synchronized void initialize(Context context) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        // Runs under the class lock, so two initializing threads never overlap here.
        AGConnectInstanceImpl.initialize(context);
    }

    /**
     * Returns the context of the app.
     *
     * @return the context of the app.
     */
    public abstract Context getContext();

    /**
     * Returns the options of the instance.
     *
     * @return the {@link AGConnectOptions} of the app.
     */
    public abstract AGConnectOptions getOptions();
}
