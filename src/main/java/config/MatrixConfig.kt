package config

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * The switches and trace files of the Matrix monitors. It is made only when the battery log is
 * uploaded, so every monitor it is asked about is on.
 */
class MatrixConfig {

    fun isFpsEnabled(): Boolean = true

    fun isTraceEnabled(): Boolean = true

    fun isSignalAnrEnabled(): Boolean = true

    fun getAnrTracePath(): String = traceFile("anr_trace").path

    fun getPrintTracePath(): String = traceFile("print_trace").path

    private fun traceFile(name: String): File =
        File(File(Utils.getApp().filesDir, "matrix_trace").apply { mkdirs() }, name)
}
