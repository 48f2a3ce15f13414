package app.ui

// Intentionally empty: neither the tag nor the log supplier is used.
fun requireLog(tag: String = "logDefaultTag", getLog: () -> String) {
}
