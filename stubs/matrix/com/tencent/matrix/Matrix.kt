// Stand-in for Tencent Matrix (com.tencent.matrix), which no registry serves in the version the app uses: holds the
// plugins and the listener it was built with, and is installed once init has run.
package com.tencent.matrix

import android.app.Application
import com.tencent.matrix.plugin.DefaultPluginListener
import com.tencent.matrix.plugin.Plugin

class Matrix private constructor(val application: Application, val listener: DefaultPluginListener?, plugins: Set<Plugin>) {
    private val plugins = HashSet(plugins)

    fun getPlugins(): HashSet<Plugin> = plugins

    fun <T : Plugin> getPluginByClass(cls: Class<T>): T? = plugins.firstOrNull { cls.isInstance(it) }?.let(cls::cast)

    class Builder(private val application: Application) {
        private var listener: DefaultPluginListener? = null
        private val plugins = LinkedHashSet<Plugin>()

        fun pluginListener(listener: DefaultPluginListener) = apply { this.listener = listener }

        fun plugin(plugin: Plugin) = apply { plugins += plugin }

        fun build() = Matrix(application, listener, plugins)
    }

    companion object {
        private var instance: Matrix? = null

        @JvmStatic
        fun init(matrix: Matrix): Matrix {
            if (instance == null) instance = matrix
            return instance!!
        }

        @JvmStatic
        fun isInstalled() = instance != null

        @JvmStatic
        fun with(): Matrix = instance ?: throw RuntimeException("you must init Matrix sdk first")
    }
}
