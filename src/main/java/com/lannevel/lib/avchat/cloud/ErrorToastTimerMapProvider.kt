/*
 * Returns a new, empty mutable map from String keys to Disposable on every call.
 */
package com.lannevel.lib.avchat.cloud

import io.reactivex.rxjava3.disposables.Disposable

internal object ErrorToastTimerMapProvider: () -> MutableMap<String, Disposable> {
    override fun invoke(): MutableMap<String, Disposable> {
        return mutableMapOf()
    }
}
