package imstate

/** Whether the home screen has set up its IM observers. */
object ImStateHolder {
    @Volatile
    private var ready = false

    fun isReady(): Boolean = ready

    fun setReady(ready: Boolean) {
        this.ready = ready
    }
}
