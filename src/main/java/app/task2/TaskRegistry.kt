package app.task2

import app.state.BaseState

object TaskRegistry {
    /**
     * Each call builds fresh task instances, in this order.
     */
    fun createTasks(): List<BaseState> = ArrayList<BaseState>().apply {
        add(DefaultTask())
        add(BatteryDumpTask())
        addAll(registered)
    }

    private val registered = ArrayList<BaseState>()

    /** A task that a page adds after start (MainActivity's StartupTask); [runNow] puts it first. */
    fun register(task: BaseState, runNow: Boolean) {
        if (runNow) registered.add(0, task) else registered.add(task)
    }
}
