/*
 * A fixed-count PIN field draws one rounded box per slot and keeps entered characters in its own
 * digits array, not in the TextView text. Key events go through handleKey, and committed IME text
 * goes through the TextWatcher into addDigit. Typing, backspace, clear and setData all update
 * digits and filledCount together, redraw, and notify the OperationListener. The listener hears
 * onComplete when the last slot fills. onMeasure stretches the gap so the boxes span the given
 * width.
 */
package com.lannevel.porostwo.business.teen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

class EditPasswordView constructor(context: Context, attrs: AttributeSet?) :
        AppCompatTextView(context, attrs) {

    private var textRect: Rect? = null
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var passwordLength = 4
    private var boxGap = 5
    private var boxSize: Int = DensityUtils.dpToPxInt(56)
    private var boxColor = Color.parseColor("#EFEFEF")
    private var cornerRadius: Float = DensityUtils.dpToPxInt(12).toFloat()
    private var masked = false
    private var maskChar = "*"
    /**
     * Sized once from passwordLength. Slots 0 until filledCount hold characters and the rest are
     * null, because addDigit and the delete key write only at the filledCount boundary.
     */
    private val digits: Array<String?> = arrayOfNulls(passwordLength)
    private val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * Empties every slot, resets the fill position to the first box and reports the change through
     * onDigitRemoved.
     */
    fun clear() {
        for (i in 0 until passwordLength) {
            digits[i] = null
        }
        filledCount = 0
        postInvalidate()
        operationListener?.onDigitRemoved()
    }

    init {
        isFocusableInTouchMode = true
        boxPaint.color = boxColor
        // The paints copy the TextView's own size, colour and typeface, so text attributes on the
        // view style the digits; the filled-box border uses that same colour.
        textPaint.textSize = textSize
        textPaint.color = this.textColors.defaultColor
        textPaint.typeface = this.typeface
        borderPaint.color = textPaint.color
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = DensityUtils.dpToPxInt(1).toFloat()

        setOnKeyListener { _, keyCode, event -> handleKey(this, keyCode, event) }

        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // start marks where new text begins, so only the inserted part is passed on, as one
            // string for one slot. setText("") then fires this callback again with empty text,
            // which the early return ignores.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    return
                }
                val text = s.toString()
                appendFromText(this@EditPasswordView, text.substring(start, text.length))
                setText("")
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private var filledCount = 0
    private var operationListener: OperationListener? = null
    /**
     * Concatenates the filled slots in order and skips null ones, so a partly filled field returns
     * a shorter string.
     */
    fun getTextContent(): String {
        val sb = StringBuilder()
        for (s in digits) {
            if (s != null) {
                sb.append(s)
            }
        }
        return sb.toString()
    }

    private fun drawBoxes(canvas: Canvas) {
        for (i in digits.indices) {
            // Box i starts at paddingStart + i * (boxSize + boxGap); with boxSize 150 and boxGap
            // 40, the third box (i = 2) starts 380 px after the padding.
            val rect = RectF(
                    (paddingStart + boxSize * i + i * boxGap).toFloat(),
                    0f + paddingTop, (paddingStart + boxSize * (i + 1) + i * boxGap).toFloat(),
                    (boxSize + paddingBottom).toFloat()
            )
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, boxPaint)
            val d = digits[i]
            if (d.isNullOrEmpty()) {
                continue
            }
            // A filled box gets a stroked outline inset by 1 dp on each side, drawn over its
            // background.
            rect.left += DensityUtils.dpToPxInt(1).toFloat()
            rect.top += DensityUtils.dpToPxInt(1).toFloat()
            rect.right -= DensityUtils.dpToPxInt(1).toFloat()
            rect.bottom -= DensityUtils.dpToPxInt(1).toFloat()
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)
        }
    }

    private fun drawDigits(canvas: Canvas) {
        for (i in digits.indices) {
            if (digits[i] == null) {
                continue
            }
            val text = if (masked) maskChar else digits[i] as String
            val rect = Rect(paddingStart + boxSize * i + i * boxGap, 0 + paddingTop,
                    paddingEnd + boxSize * (i + 1) + i * boxGap, boxSize + paddingBottom)
            textRect = rect
            // getTextBounds overwrites rect with glyph bounds measured from the baseline, with top
            // negative. textRect is that same object, so baseline below is the glyph's vertical
            // midpoint relative to the baseline.
            textPaint.getTextBounds(text, 0, text.length, rect)
            val baseline = (textRect!!.top + textRect!!.bottom) / 2
            // x centres the glyph in box i using its measured width, and y = boxSize / 2 +
            // paddingTop - midpoint puts the glyph's middle on the box's middle.
            canvas.drawText(digits[i] as String,
                    (paddingLeft + boxSize * i + i * boxGap + (boxSize - textRect!!.width()) / 2).toFloat(),
                    (boxSize / 2 + paddingTop - baseline).toFloat(), textPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawBoxes(canvas)
        drawDigits(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 根据宽度自适应计算间距，填满父容器
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        var w = 0
        when (mode) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> {
                w = MeasureSpec.getSize(widthMeasureSpec)
                // In every mode the gap is the width left after the boxes, shared over
                // passwordLength - 1 spaces: width 720, boxSize 150 and four boxes give (720 -
                // 600) / 3 = 40. Height is always boxSize.
                boxGap = (w - boxSize * passwordLength) / (passwordLength - 1)
            }
        }

        setMeasuredDimension(w, boxSize)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            requestFocus()
            // Consuming ACTION_DOWN focuses the view and forces the soft keyboard open, so key
            // events and committed text reach this view.
            inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_FORCED)
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * str must be no longer than passwordLength, or the slot write throws. Slots past str.length
     * are cleared, and onComplete fires regardless of length.
     */
    fun setData(str: String) {
        filledCount = 0
        val len = str.length
        for (i in 0 until len) {
            digits[i] = str[i].toString()
            filledCount++
        }
        for (i in len until passwordLength) {
            digits[i] = null
        }
        postInvalidate()
        operationListener?.onComplete(str)
    }


    interface OperationListener {
        /**
         * 输入完成后调用
         */
        fun onComplete(textContent: String)

        fun onDigitAdded()
        fun onDigitRemoved()
    }

    /**
     * Input is ignored once all slots are full. The character that fills the last slot triggers
     * onComplete instead of onDigitAdded.
     */
    private fun addDigit(s: String) {
        if (filledCount == passwordLength) {
            return
        }
        digits[filledCount++] = s
        postInvalidate()
        if (filledCount == passwordLength) {
            operationListener?.onComplete(getTextContent())
        } else {
            operationListener?.onDigitAdded()
        }
    }

    fun setOperationListener(l: OperationListener) {
        operationListener = l
    }

    companion object {
        private fun handleKey(v: EditPasswordView?, keyCode: Int, event: KeyEvent?): Boolean {
            // event is taken as non-null. Only key-down events are handled; key-up and other keys
            // return false so default handling still runs.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                // Backspace clears the last filled slot. With nothing filled it is still consumed,
                // so nothing else acts on it.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (v!!.filledCount == 0) {
                        return true
                    }
                    v.digits[--v.filledCount] = null
                    v.postInvalidate()
                    v.operationListener?.onDigitRemoved()
                    return true
                }

                // Codes 7 to 16 are KEYCODE_0 to KEYCODE_9, so keyCode - 7 is the digit; KEYCODE_5
                // (12) adds "5".
                if (keyCode in 7..16) {
                    v!!.addDigit((keyCode - 7).toString())
                    return true
                }
                // Enter is consumed and changes nothing.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    return true
                }
            }
            return false
        }

        fun appendFromText(v: EditPasswordView, str: String) {
            v.addDigit(str)
        }
    }
}
