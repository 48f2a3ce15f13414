/*
 * LoadListener with empty callbacks, so subclasses override only the ones they need.
 */
package com.lannevel.porostwo.base.paging

open class SimpleLoadListener : BasePagingAdapter.LoadListener {
    override fun onEmpty() {

    }

    override fun onSuccess() {

    }

    override fun onError() {

    }
}
