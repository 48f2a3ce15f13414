/*
 * Holds a name, an insertion-ordered map of BaseState lists and a flat BaseState list for an
 * Application; load and withKits both return this same instance, allowing chained calls.
 */
package app.cache

import android.app.Application
import app.state.BaseState

/**
 * kit 数据的缓存
 */
class KitCache(private val app: Application) {

    private var name: String = ""

    private var kitMap = linkedMapOf<String, List<BaseState>>()

    private var kits: List<BaseState> = mutableListOf()

    fun load(): KitCache {
        return this
    }

    fun withKits(listKits: List<BaseState>): KitCache {
        return this
    }

    fun clear() {

    }
}
