package com.lannevel.porostwo.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The vertical LinearLayoutManager of the gift wall and romantic task lists. Their data is replaced
 * while a layout pass may still be running; the inconsistency RecyclerView then reports is logged
 * and that pass skipped, and the next pass lays out the new data.
 */
class SafeLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            ErrorLogger.logError("SafeLinearLayoutManager onLayoutChildren", e)
        }
    }
}
