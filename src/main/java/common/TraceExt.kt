package common

import android.os.Trace

/** Runs [block] inside a named systrace section. */
inline fun <T> traceSection(name: String, block: () -> T): T {
    Trace.beginSection(name)
    try {
        return block()
    } finally {
        Trace.endSection()
    }
}
