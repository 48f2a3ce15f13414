package com.lannevel.porostwo.business.family.viewmodel

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

/**
 * Observer that intentionally discards both success and failure bodies.
 */
class IgnoreResultObserver : ObjectObserver<BaseBean>() {
    /**
     * Neither outcome has any effect, and failures are never surfaced.
     */
    override fun failed(result: BaseBean) = Unit
    override fun success(result: BaseBean) = Unit
}
