package app.cloud.lazy

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Adds the specified exception to the list of exceptions that were
 * suppressed to deliver this exception.
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    (this as java.lang.Throwable).addSuppressed(exception)
}

/**
 * Returns the stack trace of this throwable as a string.
 */
public fun Throwable.format(): String {
    val writer = StringWriter()
    // The stack trace is written into an in-memory buffer rather than a stream.
    val printWriter = PrintWriter(writer)
    printStackTrace(printWriter)
    // Flush so all buffered text reaches the StringWriter before it is read.
    printWriter.flush()
    return writer.toString()
}
