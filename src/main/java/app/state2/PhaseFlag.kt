package app.state2

// state: 0 = not started, 1 = started, 2 = ended (only reachable from started)
class PhaseFlag {
    private var state = 0

    val isStarted: Boolean get() = state == 1
    val isEnded: Boolean get() = state == 2

    fun start() { state = 1 }
    /**
     * Only a started flag can end; start() always re-marks it as started.
     */
    fun advance() { if (state == 1) state = 2 }
}
