/*
 * Holds a lazily created MatrixKit and a lazily built coroutine scope running on the IO
 * dispatcher.
 */
package com.lannevel.poros.utils.kit

import com.lannevel.porostwo.business.matrix.MatrixKit
import kit.BaseKit
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class BatteryDumpKit : BaseKit() {

    private val matrixKit by lazy {
        MatrixKit()
    }

    val tag = "battery_dump"

    /**
     * The scope is built on first access and named "battery_dump" from tag.
     */
    private val coroutineScope by lazy {
        CoroutineScope(CoroutineName(tag) + Dispatchers.IO)
    }
}
