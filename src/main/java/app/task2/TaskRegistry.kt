package app.task2

import app.state.BaseState

object TaskRegistry {
    /**
     * Each call builds fresh task instances, in this order.
     */
    fun createTasks(): List<BaseState> = ArrayList<BaseState>().apply {
        add(DefaultTask())
        add(BatteryDumpTask())
    }
}
