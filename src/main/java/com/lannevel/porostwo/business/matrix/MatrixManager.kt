/*
 * Builds and starts Matrix about three seconds after startMatrixWork is called, on a background
 * coroutine. initMatrix registers a plugin listener and the battery plugin in every case. The
 * resource (memory leak) plugin and trace plugin are added only when battery log upload is
 * enabled. After Matrix.init, initMatrix starts every plugin that is neither started nor
 * destroyed. setCurrentFragment forwards fragment names to the UI lifecycle owner under the same
 * config flag.
 */
package com.lannevel.porostwo.business.matrix

import android.app.Application
import android.content.Context
import android.os.Build
import app.media.utils.AppUtils
import battery.BatteryMonitorFactory
import config.MatrixConfig
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.business.matrix.memory.ManualDumpActivity
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import com.tencent.matrix.Matrix
import com.tencent.matrix.batterycanary.BatteryEventDelegate
import com.tencent.matrix.batterycanary.BatteryMonitorPlugin
import com.tencent.matrix.lifecycle.owners.ProcessUILifecycleOwner
import com.tencent.matrix.resource.ResourcePlugin
import com.tencent.matrix.resource.config.ResourceConfig
import com.tencent.matrix.trace.TracePlugin
import com.tencent.matrix.trace.config.TraceConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object MatrixManager {

    /**
     * The event delegate is initialised at most once, before the factory creates the plugin.
     */
    private fun createBatteryPlugin(context: Context): BatteryMonitorPlugin {
        if (!BatteryEventDelegate.isInit()) {
            BatteryEventDelegate.init(context.applicationContext as Application)
        }
        return BatteryMonitorFactory().createPlugin(context)
    }

    private fun createResourcePlugin(
        application: Application,
        matrixConfig: MatrixConfig
    ): ResourcePlugin {
        // The remote "is_dump" flag selects FORK_ANALYSE. Any other value, including null, selects
        // NO_DUMP.
        val dumpMode: ResourceConfig.DumpMode =
            if (true == RemoteConfigManager.getBoolean("is_dump")) {
                // 远程控制dump info的开关
                ResourceConfig.DumpMode.FORK_ANALYSE
            } else {
                ResourceConfig.DumpMode.NO_DUMP
            }
        AppUtils.logInfo(
            "Dump Activity Leak Mode=" + dumpMode,
            null,
            true
        )
        // Turns off the manual dump notification and debugger detection, and sends manual dumps to
        // ManualDumpActivity.
        val builder = ResourceConfig.Builder()
            .dynamicConfig(matrixConfig)
            .setAutoDumpHprofMode(dumpMode)
            .enableManualDumpNotification(false)
            .setDetectDebuger(false)
            .setManualDumpTargetActivity(ManualDumpActivity::class.java.getName())
        builder.setManufacture(Build.MANUFACTURER)
        val resourceConfig = builder.build()
        // Applies the activity leak fixer to the application before the plugin is returned.
        ResourcePlugin.activityLeakFixer(application)
        return ResourcePlugin(resourceConfig)
    }

    /**
     * FPS, signal ANR and trace paths each come from their own config getter. Evil-method, ANR and
     * startup tracing all follow isTraceEnabled.
     */
    private fun createTracePlugin(matrixConfig: MatrixConfig): TracePlugin {
        val traceConfig = TraceConfig.Builder()
            .enableFPS(matrixConfig.isFpsEnabled()) //帧率统计
            .enableEvilMethodTrace(matrixConfig.isTraceEnabled()) //耗时方法检测
            .enableAnrTrace(matrixConfig.isTraceEnabled()) //anr检测
            .enableStartup(matrixConfig.isTraceEnabled()) //启动检测
            .enableSignalAnrTrace(matrixConfig.isSignalAnrEnabled()) //signal anr 检测
            .anrTracePath(matrixConfig.getAnrTracePath()) //anrTrace文件地址
            .printTracePath(matrixConfig.getPrintTracePath()) //printTrace文件地址
            .splashActivities("com.lannevel.porostwo.business.start.WelcomeActivity") //闪屏页名单
            .isDebug(false)
            .isDevEnv(false)
            .build()
        return TracePlugin(traceConfig)
    }

    /**
     * The order matters: the listener and plugins must be added to the builder before Matrix.init,
     * and plugins can only be started after init.
     */
    private fun initMatrix(application: Application) {
        val smBuilder = Matrix.Builder(application)
        smBuilder.pluginListener(MatrixPluginListener(application.applicationContext)) // add general pluginListener

        // 添加电量监控插件
        val batteryPlugin = createBatteryPlugin(application)
        smBuilder.plugin(batteryPlugin)

        // The battery plugin was added above regardless of this flag. Only the memory and trace
        // plugins depend on it.
        if (AppConfigManager.isUploadBatteryLogEnabled()) {
            val matrixConfig = MatrixConfig()

            // add memory plugin
            val resourcePlugin = createResourcePlugin(application, matrixConfig)
            smBuilder.plugin(resourcePlugin)

            // add fps plugin
            val tracePlugin = createTracePlugin(matrixConfig)
            smBuilder.plugin(tracePlugin)
        }

        // init plugin
        Matrix.init(smBuilder.build())

        // start plugin
        val plugins = Matrix.with().getPlugins()
        // A plugin that throws on start is logged, and the loop goes on to start the rest.
        for (plugin in plugins) {
            if (!plugin.isPluginStarted && !plugin.isPluginDestroyed) {
                try {
                    plugin.start()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns at once. Initialisation runs on Dispatchers.IO after a 3000 ms delay.
     */
    fun startMatrixWork() {
        GlobalScope.launch(Dispatchers.IO) {
            delay(3000)
            initMatrix(PorosApplication.instance)
        }
    }

    /**
     * Does nothing when battery log upload is disabled.
     */
    fun setCurrentFragment(fragmentName: String) {
        if (AppConfigManager.isUploadBatteryLogEnabled()) {
            ProcessUILifecycleOwner.setCurrentFragmentName(fragmentName)
        }
    }
}
