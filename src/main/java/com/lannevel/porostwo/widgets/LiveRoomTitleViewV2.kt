/*
 * Supplies the second title bar variant for LiveRoomTitleView. It inflates its layout into itself
 * and routes taps on ivBack and tvRoomType to the stored TitleClickListener's onBackClick and
 * onRoomTypeClick. Unlike the first variant it shows a room type, in tvRoomType, beside the room
 * name in tvRoomName. Title and room type live only in the text views. The four constructors
 * differ only in the super call; each repeats the same inflate and wiring.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewLiveRoomTitleV2Binding

class LiveRoomTitleViewV2: FrameLayout, LiveRoomTitleView.TitleContent {

    /**
     * Null until setListener is called. Each click lambda reads this field when it runs, so taps
     * do nothing while it is null, and a later listener takes effect without rewiring.
     */
    private var listener: LiveRoomTitleView.TitleClickListener? = null

    private val binding: ViewLiveRoomTitleV2Binding

    constructor(context: Context) : super(context) {
        // Passing this with attachToParent true adds the inflated layout as a child of this view.
        binding = ViewLiveRoomTitleV2Binding.inflate(LayoutInflater.from(context), this, true)

        binding.ivBack.setClickListener() {
            listener?.onBackClick()
        }

        binding.tvRoomType.setClickListener() {
            listener?.onRoomTypeClick()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewLiveRoomTitleV2Binding.inflate(LayoutInflater.from(context), this, true)

        binding.ivBack.setClickListener() {
            listener?.onBackClick()
        }

        binding.tvRoomType.setClickListener() {
            listener?.onRoomTypeClick()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewLiveRoomTitleV2Binding.inflate(LayoutInflater.from(context), this, true)

        binding.ivBack.setClickListener() {
            listener?.onBackClick()
        }

        binding.tvRoomType.setClickListener() {
            listener?.onRoomTypeClick()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = ViewLiveRoomTitleV2Binding.inflate(LayoutInflater.from(context), this, true)

        binding.ivBack.setClickListener() {
            listener?.onBackClick()
        }

        binding.tvRoomType.setClickListener() {
            listener?.onRoomTypeClick()
        }
    }

    override fun getListener(): LiveRoomTitleView.TitleClickListener? {
        return listener
    }

    override fun setListener(listener: LiveRoomTitleView.TitleClickListener) {
        this.listener = listener
    }

    override fun setRoomType(desc: String) {
        // Writes the same element that forwards onRoomTypeClick, so the shown label and the tap
        // target are one view.
        binding.tvRoomType.text = desc
    }

    override fun setTitle(title: String) {
        binding.tvRoomName.text = title
    }

    override fun getTitle(): String {
        // toString copies the text view's CharSequence into a String, so the result does not
        // change with later setTitle calls.
        return binding.tvRoomName.text.toString()
    }
}
