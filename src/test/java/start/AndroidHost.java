package start;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.config.ConfigurationStrategy;

import static org.robolectric.Shadows.shadowOf;

import javax.inject.Named;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The host as Android is: Robolectric, with the manifest's content providers installed before
 * Application.onCreate (utilcode's provider initialises Utils there). The start and the tests that
 * run the app's Activities use it. A service that a library of the app binds runs in the app's
 * process, as on a device: binding it hands over the binder of its onBind (Robolectric hands null).
 */
public class AndroidHost extends RobolectricTestRunner {

    public AndroidHost(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector().bind(AndroidSandbox.TestEnvironmentSpec.class,
                new AndroidSandbox.TestEnvironmentSpec(ProvidersFirst.class)).build());
    }

    public static class ProvidersFirst extends AndroidTestEnvironment {
        public ProvidersFirst(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
            super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
            setInstallContentProviders(true);
        }

        @Override
        public void setUpApplicationState(String tmpDirName, ConfigurationStrategy.Configuration config,
                AndroidManifest appManifest) {
            super.setUpApplicationState(tmpDirName, config, appManifest);
            // FileDownloader (set up in Application.onCreate) binds its download service
            bindInProcess("com.liulishuo.filedownloader.services.FileDownloadService$SeparateProcessService");
        }

        private static void bindInProcess(String name) {
            try {
                Application app = RuntimeEnvironment.getApplication();
                Class<? extends Service> type = Class.forName(name).asSubclass(Service.class);
                Intent intent = new Intent(app, type);
                Service service = Robolectric.buildService(type, intent).create().get();
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                        new ComponentName(app, type), service.onBind(intent));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Starts an Activity as Android does (handleResumeActivity): once resumed, its window is added and laid
     * out (its first frame) before what other threads posted to the main thread meanwhile runs, so a
     * request's answer finds the page in its window. Robolectric's setup() lets those run first.
     */
    public static <T extends Activity> ActivityController<T> setup(ActivityController<T> c) {
        T a = c.create().start().postCreate(null).resume().get();
        if (!a.isFinishing()) {
            View decor = a.getWindow().getDecorView();
            a.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            ReflectionHelpers.setField(a, "mDecor", decor);
            ReflectionHelpers.callInstanceMethod(Activity.class, a, "makeVisible");
            // the window's ViewRootImpl, which runs the first frame
            if (decor.getParent() != null) ReflectionHelpers.callInstanceMethod(decor.getParent(), "doTraversal");
        }
        return c.visible().topActivityResumed(true);
    }

    /** The roots of the app's windows, oldest first (Activities, dialogs, popups). */
    @SuppressWarnings("unchecked")
    public static List<View> windowRoots() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** findViewById by walking the tree: some popup windows' roots don't pass the search on to their children. */
    public static View shownById(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownById(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
