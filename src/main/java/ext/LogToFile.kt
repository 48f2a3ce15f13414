package ext

import logging.logMessage

/** Logs the text; force also keeps it in the uploaded log file. */
fun String?.logToFile(force: Boolean = false) = logMessage(report = force)
