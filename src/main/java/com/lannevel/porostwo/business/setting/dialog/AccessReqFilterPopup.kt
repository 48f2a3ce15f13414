/*
 * Shows a dropdown list of text options below an anchor view, highlights the current choice and
 * reports the tapped position to a listener. showAt is the entry point. It dismisses the popup it
 * opened last, builds a new one on the top activity, copies the items, selection, listener and
 * anchor width into it and shows it. onShowing sizes the card to popupWidth and attaches a
 * FilterAdapter. Tapping a row dismisses the popup and then reports that row's position.
 */
package com.lannevel.porostwo.business.setting.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.ItemAccessFilterTextBinding
import com.lannevel.poros.databinding.ViewAccessEditFilterPopupBinding
import com.lannevel.porostwo.base.BaseBindingDialog
import com.lannevel.porostwo.utils.dismissIfShowing
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.blankj.utilcode.util.ActivityUtils as Utils
import java.lang.ref.WeakReference
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class AccessReqFilterPopup(
    context: Context,
) : BaseBindingDialog<ViewAccessEditFilterPopupBinding>(context) {

    /**
     * Filled by setItems. onShowing hands this same list to the adapter, so the items must be set
     * before the popup is shown.
     */
    private val items: MutableList<String> = ArrayList()

    private var listener: OnItemSelectListener? = null

    /**
     * Defaults to 260dp in pixels. showAt replaces it with the anchor's measured width, which is 0
     * if the anchor has not been measured yet.
     */
    var popupWidth: Int = DimensionUtils.dpToPxInt(260)

    /**
     * Each row whose text equals this value is highlighted, so duplicate entries are all
     * highlighted.
     */
    var selectedItem: String = ""

    interface OnItemSelectListener {
        fun onItemSelected(position: Int)
        fun onDismiss()
    }

    init {
        // The popup is placed below the anchor and centred across it horizontally.
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setOutSideTouchable(false)
        // Touching outside the popup or pressing back closes it.
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setBackground(R.color.transparent)
    }

    override fun getLayoutId(): Int = R.layout.view_access_edit_filter_popup

    fun setItems(list: List<String>) {
        // The old items are replaced, not appended to.
        items.clear()
        items.addAll(list)
    }

    fun show(view: View) {
        showPopupWindow(view)
    }

    /**
     * Slides down from the top over the system's short animation time, easing with FastOutSlowIn.
     */
    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(
            TranslationConfig()
                .from(Direction.TOP)
                .interpolator(FastOutSlowInInterpolator())
                .duration(Resources.getSystem().getInteger(android.R.integer.config_shortAnimTime).toLong())
        ).toShow()

    /**
     * This is the reverse of the show animation: it slides back up over the same duration.
     */
    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(
            TranslationConfig()
                .to(Direction.TOP)
                .interpolator(FastOutSlowInInterpolator())
                .duration(Resources.getSystem().getInteger(android.R.integer.config_shortAnimTime).toLong())
        ).toDismiss()

    override fun onDismiss() {
        super.onDismiss()
        // The listener hears every dismissal, whether from a row tap, an outside touch or back.
        listener?.onDismiss()
    }

    override fun onShowing() {
        super.onShowing()
        // The card takes the anchor's width once it has been laid out
        binding.cardView.post {
            // The layout params are assigned back to the view so it takes the new width.
            val params = binding.cardView.layoutParams
            params.width = popupWidth
            binding.cardView.layoutParams = params
        }
        // A new adapter is built each time the popup shows, so it reads the current items and
        // selection.
        binding.rvFilterView.adapter = FilterAdapter(items)
    }

    inner class FilterAdapter(
        private val dataList: List<String>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = dataList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The holder is an anonymous ViewHolder that keeps no binding, so the row view is
            // bound again here.
            val binding = ItemAccessFilterTextBinding.bind(holder.itemView)
            val data = dataList[position]
            if (selectedItem == data) {
                binding.tvContent.setTextColor(Color.parseColor("#FF00C2B2"))
            } else {
                binding.tvContent.setTextColor(Color.parseColor("#FF181E25"))
            }

            binding.tvContent.text = data
            binding.root.setClickListener {
                this@AccessReqFilterPopup.dismiss()
                // The position is the one captured when this row was bound.
                listener?.onItemSelected(position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemAccessFilterTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(binding.root) {}
        }
    }


    companion object {
        /**
         * A weak reference, so this static field does not keep a dismissed popup or its activity
         * alive.
         */
        private var currentPopupRef: WeakReference<AccessReqFilterPopup>? = null

        fun showAt(
            anchor: View,
            selItem: String,
            list: List<String>,
            listener: OnItemSelectListener?,
        ) {
            // The call works on a null reference, so the first call or a collected popup is
            // skipped.
            currentPopupRef?.get().dismissIfShowing()
            // If there is no top activity, nothing is shown and the previous reference stays as it
            // was.
            Utils.getTopActivity()?.let { activity ->
                val popp = AccessReqFilterPopup(activity).also {
                    it.setItems(list)
                    it.selectedItem = selItem
                    it.listener = listener
                    it.popupWidth = anchor.measuredWidth
                    it.show(anchor)
                }
                currentPopupRef = WeakReference(popp)
            }
        }
    }
}
