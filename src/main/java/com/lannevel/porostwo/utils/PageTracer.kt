package com.lannevel.porostwo.utils

import logging.printLog

/** A trace line of a page's lifecycle ("UnionFragment#onResume"), logged under one tag. */
object PageTracer {
    fun trace(event: String) {
        event.printLog("PageTracer")
    }
}
