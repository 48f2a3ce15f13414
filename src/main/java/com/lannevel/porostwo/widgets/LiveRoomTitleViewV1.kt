/*
 * Supplies the first title bar variant for LiveRoomTitleView. It inflates its layout into itself,
 * wires the back element to the stored TitleClickListener and keeps the room name in tvRoomName.
 * It has no room-type element, so setRoomType is ignored and onRoomTypeClick is never called from
 * here. Each of the four constructors repeats the same inflate and wiring steps.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewLiveRoomTitleV1Binding

class LiveRoomTitleViewV1: FrameLayout, LiveRoomTitleView.TitleContent {

    /**
     * Null until setListener is called. The click lambda reads this field when it runs, so a
     * listener set after construction still gets back clicks, and with none set clicks do nothing.
     */
    private var listener: LiveRoomTitleView.TitleClickListener? = null

    private val binding: ViewLiveRoomTitleV1Binding

    constructor(context: Context) : super(context) {
        // Passing this with attachToParent true adds the inflated layout as a child of this view.
        binding = ViewLiveRoomTitleV1Binding.inflate(LayoutInflater.from(context), this, true)

        binding.back.setClickListener() {
            listener?.onBackClick()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewLiveRoomTitleV1Binding.inflate(LayoutInflater.from(context), this, true)

        binding.back.setClickListener() {
            listener?.onBackClick()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewLiveRoomTitleV1Binding.inflate(LayoutInflater.from(context), this, true)

        binding.back.setClickListener() {
            listener?.onBackClick()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = ViewLiveRoomTitleV1Binding.inflate(LayoutInflater.from(context), this, true)

        binding.back.setClickListener() {
            listener?.onBackClick()
        }
    }

    override fun getListener(): LiveRoomTitleView.TitleClickListener? {
        return listener
    }

    override fun setListener(listener: LiveRoomTitleView.TitleClickListener) {
        this.listener = listener
    }

    /**
     * Left empty because this layout has no room-type element to write to.
     */
    override fun setRoomType(desc: String) {
        // empty method
    }

    override fun setTitle(title: String) {
        binding.tvRoomName.text = title
    }

    override fun getTitle(): String {
        // Reads the text view back rather than a stored field, so it returns whatever setTitle
        // last wrote, or the view's text from inflation.
        return binding.tvRoomName.text.toString()
    }
}
