/*
 * Declares a no-argument finish callback and holds one static subclass instance created at class
 * load.
 */
package agconnect.config;

public abstract class CallbackHolder {
    public interface OnFinishCallback {
        void onFinish();
    }

    private static final CallbackHolder emptyCallback = new com.huawei.agconnect.core.impl.AGCInitFinishManagerImpl();
}
