/*
 * Contract for each item view: the adapter takes the layout params, calls setData for a full bind
 * and passes diff payloads to setDataPayload, which ignores them by default.
 */
package adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ItemViewBinder<DATA> {
    fun getViewLayoutParams(): ViewGroup.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    /** Binds one item; BaseMixAdapter.onBindViewHolder calls it by reflection. */
    fun setData(data: DATA)

    fun setDataPayload(payloads: List<Any>) {
    }
}
