// Stand-in for Logan (com.dianping.logan), Meituan's log file library, which no registry serves:
// keeps log lines in one file a day, named by the day's start time in milliseconds, in the
// configured folder; drops days past the kept count and stops writing a file past its maximum
// size. Lines are written as plain text ("time<TAB>type<TAB>text"). f flushes them;
// setOnLoganProtocolStatus takes the status listener (command, code).
package com.dianping.logan

import java.io.File
import java.util.Calendar
import java.util.concurrent.Executors

object Logan {
    private val writer = Executors.newSingleThreadExecutor()
    private var config: LoganConfig? = null
    private var debug = false
    private var listener: ((String, Int) -> Unit)? = null
    private val pending = StringBuilder()

    @JvmStatic
    fun init(config: LoganConfig) {
        this.config = config
        status("clogan_init", if (config.path != null) 0 else -1)
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun setOnLoganProtocolStatus(listener: (String, Int) -> Unit) {
        this.listener = listener
    }

    @JvmStatic
    fun w(log: String?, type: Int) {
        if (config == null || log == null) return
        synchronized(pending) {
            pending.append(System.currentTimeMillis()).append('\t').append(type).append('\t')
                .append(log.replace('\n', ' ')).append('\n')
        }
        if (debug) f()
    }

    @JvmStatic
    fun f() {
        val cfg = config ?: return
        val text = synchronized(pending) { pending.toString().also { pending.setLength(0) } }
        if (text.isEmpty()) return
        writer.execute {
            val dir = File(cfg.path ?: return@execute).apply { mkdirs() }
            val day = dayStart(System.currentTimeMillis())
            val file = File(dir, day.toString())
            val code = if (file.length() >= cfg.maxFileMb * 1024 * 1024) {
                -1
            } else {
                runCatching { file.appendText(text) }.fold({ 0 }, { -1 })
            }
            dir.listFiles()?.forEach { old ->
                val t = old.name.toLongOrNull() ?: return@forEach
                if (t < day - (cfg.keepDays - 1) * DAY) old.delete()
            }
            status("clogan_write", code)
        }
    }

    private fun status(cmd: String, code: Int) = listener?.invoke(cmd, code)

    private const val DAY = 24 * 60 * 60 * 1000L

    private fun dayStart(now: Long) = Calendar.getInstance().apply {
        timeInMillis = now
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
