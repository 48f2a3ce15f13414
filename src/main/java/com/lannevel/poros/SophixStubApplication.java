/*
 * Acts as the stub Application that sets up the Sophix hot-patch manager before the real
 * application class named in the SophixEntry annotation takes over. attachBaseContext installs
 * MultiDex first and then initializes Sophix with the installed version name.
 */
package com.lannevel.poros;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {
    /**
     * 此处SophixEntry应指定真正的Application, 并且保证RealApplicationStub类名不被混淆。
     */
    @Keep
    @SophixEntry(PorosApplication.class)
    static class RealApplicationStub {
    }

    private void initSophix() {
        // Fallback used only when the package manager lookup throws; otherwise the installed
        // versionName replaces it.
        String appVersion = "2.3.3.6";
        try {
            PackageInfo pInfo = getBaseContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (Exception e) {
        }
        final SophixManager sophixManager = SophixManager.getInstance();
        sophixManager.setContext(this)
                .setUsingEnhance(true)
                .setAppVersion(appVersion)
                .setEnableDebug(false)
                .setEnableFullLog()
                .initialize();
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed before initSophix runs, so classes in secondary dex files can be
        // loaded during Sophix initialization.
        MultiDex.install(this);
        initSophix();
    }
}
