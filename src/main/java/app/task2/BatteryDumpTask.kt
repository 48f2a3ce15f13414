/*
 * A BaseState task that holds a coroutine scope and a MatrixKit, each wrapped in its own Lazy.
 * Neither one is built until that Lazy is first read.
 */
package app.task2

import app.state.BaseState
import com.lannevel.porostwo.business.matrix.MatrixKit
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class BatteryDumpTask : BaseState() {
    private val contextName = "battery_dump"
    private val scope = lazy { createScope() }
    private val kit = lazy { createKit() }

    /**
     * Runs on the Default dispatcher under the name battery_dump.
     */
    private fun createScope(): CoroutineScope = CoroutineScope(CoroutineName(contextName) + Dispatchers.Default)

    private fun createKit(): MatrixKit = MatrixKit()
}
