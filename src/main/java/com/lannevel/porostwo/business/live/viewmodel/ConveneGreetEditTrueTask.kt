/*
 * A suspend function object that, when run, passes true to its optional callback; a null callback
 * makes it do nothing.
 */
package com.lannevel.porostwo.business.live.viewmodel

import kotlinx.coroutines.CoroutineScope

private class ConveneGreetEditTrueTask(
    private val resultBack: ((Boolean) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        resultBack?.invoke(true)
    }
}
