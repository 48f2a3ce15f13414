/*
 * Room chat input bar with an inline send button, an emoji panel toggle and a gift button,
 * reporting to optional listener lambdas set by the host. It works in two modes. Normally the
 * EditText takes focus and the emoji icon toggles the panel locally. While an input-request
 * listener is set, the field cannot take focus and taps on it or its container call
 * inputRequestListener(false), while the emoji icon calls it with true. Text edits pass through
 * InputTextWatcher, which applies emoji spans, refreshes the send/emoji button swap and forwards
 * the text unless setText is writing it.
 */
package com.lannevel.porostwo.business.zalvenia.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.lannevel.im.kit.emoji.IEmoticonSelectedListener
import com.lannevel.poros.databinding.ViewZalveNiaInputBinding
import com.lannevel.poros.utils.EmojiSpanUtils

// 房间输入框。
class ZalveNiaInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IEmoticonSelectedListener {
    private val binding = ViewZalveNiaInputBinding.inflate(LayoutInflater.from(context), this, true)
    private var sendListener: ((String) -> Unit)? = null
    private var textChangedListener: ((String) -> Unit)? = null
    private var giftClickListener: View.OnClickListener? = null
    private var giftDisabledClickListener: (() -> Unit)? = null
    private var emojiPanelVisibilityListener: ((Boolean) -> Unit)? = null
    private var inputActiveListener: ((Boolean) -> Unit)? = null
    private var inputRequestListener: ((Boolean) -> Unit)? = null
    /**
     * Mirrors the picker's visibility; setEmojiPanelVisible compares both to detect a real change.
     */
    private var emojiPanelExpanded = false
    private var hasInputRequest = false
    /**
     * True only while setText writes into the field, so the watcher does not forward programmatic
     * text.
     */
    private var ignoreTextChange = false
    private var inputEnabled = true
    private var giftEnabled = true

    init {
        // Stickers are turned off, which matches onStickerSelected doing nothing.
        binding.emoticonPickerView.setWithSticker(false)

        binding.tvInlineSend.setOnClickListener { sendText() }
        binding.ivEmoji.setOnClickListener {
            // In request mode the emoji icon hands the tap to the host with true instead of
            // opening the panel.
            if (hasInputRequest) {
                inputRequestListener?.invoke(true)
            } else {
                toggleEmojiPanel()
            }
        }
        binding.inputContainer.setOnClickListener {
            if (hasInputRequest) {
                inputRequestListener?.invoke(false)
            }
        }
        // In request mode ACTION_UP is consumed, so the field's own click handling does not run
        // for that tap; returning false otherwise keeps normal touch handling.
        binding.etInput.setOnTouchListener { _, event ->
            if (hasInputRequest && event.action == MotionEvent.ACTION_UP) {
                inputRequestListener?.invoke(false)
                true
            } else {
                false
            }
        }
        binding.etInput.setOnClickListener {
            if (hasInputRequest) {
                inputRequestListener?.invoke(false)
            } else if (emojiPanelExpanded) {
                setEmojiPanelVisible(false, showKeyboard = true)
            }
        }
        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            inputActiveListener?.invoke(hasFocus || emojiPanelExpanded)
        }
        binding.etInput.addTextChangedListener(InputTextWatcher(context, this))
        binding.etInput.setOnEditorActionListener { _, actionId, event ->
            val shouldSend = actionId == EditorInfo.IME_ACTION_SEND ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
            if (shouldSend) {
                sendText()
            }
            shouldSend
        }
    }

    private fun updateFocusable() {
        // The field is focusable only when input is enabled and no input-request listener is set.
        val focusable = inputEnabled && !hasInputRequest
        binding.etInput.isFocusable = focusable
        binding.etInput.isFocusableInTouchMode = focusable
        binding.etInput.isCursorVisible = focusable
        binding.etInput.showSoftInputOnFocus = focusable
    }

    fun setGiftVisible(visible: Boolean) {
        binding.ivGift.visibility = if (visible) VISIBLE else GONE
    }

    private fun sendText() {
        // The text is trimmed, and blank text is ignored. After the listener gets the trimmed
        // text, clearText empties the field.
        val content = binding.etInput.text?.toString()?.trim().orEmpty()
        if (content.isEmpty()) {
            return
        }
        sendListener?.invoke(content)
        clearText()
    }

    private fun dpToPx(value: Int): Int {
        return (value * resources.displayMetrics.density).toInt()
    }

    private fun setEmojiPanelVisible(visible: Boolean, showKeyboard: Boolean) {
        // If the state is already as requested, listeners are not called again, but a keyboard
        // request is still honoured.
        if (emojiPanelExpanded == visible && binding.emoticonPickerView.visibility == (if (visible) VISIBLE else GONE)) {
            if (showKeyboard) {
                showKeyboard()
            }
            return
        }
        emojiPanelExpanded = visible
        binding.ivEmoji.isSelected = visible
        binding.emoticonPickerView.visibility = if (visible) VISIBLE else GONE
        if (visible) {
            // Opening the panel keeps focus on the field for emoji insertion while hiding the
            // keyboard. This view is passed to show as the IEmoticonSelectedListener.
            binding.etInput.requestFocus()
            hideKeyboard()
            binding.emoticonPickerView.show(this)
        } else if (showKeyboard) {
            binding.etInput.requestFocus()
            // The keyboard request is posted so it runs after the requestFocus call has been
            // handled.
            binding.etInput.post { showKeyboard() }
        }
        emojiPanelVisibilityListener?.invoke(visible)
        // The visibility listener is notified first, then active state as panel open or field
        // focused.
        inputActiveListener?.invoke(visible || binding.etInput.hasFocus())
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(binding.etInput.windowToken, 0)
    }

    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(binding.etInput, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun toggleEmojiPanel() {
        // A disabled field cannot toggle the panel.
        if (!binding.etInput.isEnabled) {
            return
        }
        val nextVisible = !emojiPanelExpanded
        setEmojiPanelVisible(nextVisible, showKeyboard = false)
        if (!nextVisible) {
            // Closing from the icon clears focus instead of bringing up the keyboard.
            binding.etInput.clearFocus()
        }
    }

    private fun updateSendState() {
        val showInlineSend = inputEnabled && binding.etInput.text?.toString()?.trim().orEmpty().isNotEmpty()
        binding.tvInlineSend.visibility = if (showInlineSend) VISIBLE else GONE
        binding.ivEmoji.visibility = if (showInlineSend) GONE else VISIBLE

        // Leaves 54dp on the right for the send button or 42dp for the emoji icon. For example, at
        // density 3 this gives 162px or 126px.
        val rightPadding = dpToPx(if (showInlineSend) 54 else 42)
        binding.etInput.setPadding(
            binding.etInput.paddingLeft,
            binding.etInput.paddingTop,
            rightPadding,
            binding.etInput.paddingBottom
        )
    }

    fun collapseInput() {
        setEmojiPanelVisible(false, showKeyboard = false)
        hideKeyboard()
        binding.etInput.clearFocus()
        // Reports inactive explicitly, even though the panel close and focus change may already
        // have reported it.
        inputActiveListener?.invoke(false)
    }

    fun clearText() {
        setText("")
        // setText suppresses watcher forwarding, so the listener gets "" here. This also happens
        // when the field was already empty.
        textChangedListener?.invoke("")
    }

    fun setText(content: String?, moveCursorToEnd: Boolean = true) {
        val safeContent = content.orEmpty()
        // Unchanged text skips setText, which avoids resetting the cursor and firing the watcher;
        // only the send state is refreshed.
        if (safeContent == getTextContent()) {
            updateSendState()
            return
        }
        ignoreTextChange = true
        binding.etInput.setText(safeContent)
        if (moveCursorToEnd) {
            // Any exception from setSelection is swallowed, and the text stays set.
            runCatching {
                binding.etInput.setSelection(binding.etInput.text?.length ?: 0)
            }
        }
        ignoreTextChange = false
        updateSendState()
    }

    fun getTextContent(): String {
        return binding.etInput.text?.toString().orEmpty()
    }

    override fun onEmojiSelected(key: String?) {
        if (key.isNullOrBlank()) {
            return
        }
        // "/DEL" dispatches only a delete key-down to the field.
        if (key == "/DEL") {
            binding.etInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            return
        }
        val editable = binding.etInput.text ?: return
        // Negative selection values are clamped to 0, and start and end are ordered before
        // replacing. For example, start 5 and end 2 gives replace(2, 5); an empty selection
        // inserts the key at the caret.
        val start = binding.etInput.selectionStart.coerceAtLeast(0)
        val end = binding.etInput.selectionEnd.coerceAtLeast(0)
        editable.replace(start.coerceAtMost(end), end.coerceAtLeast(start), key)
    }

    override fun onStickerSelected(categoryName: String?, stickerName: String?) = Unit

    fun setOnSendClickListener(listener: (String) -> Unit) {
        sendListener = listener
    }

    fun setOnTextChangedListener(listener: ((String) -> Unit)?) {
        textChangedListener = listener
    }

    fun setOnGiftClickListener(listener: View.OnClickListener?) {
        giftClickListener = listener
        // The wrapper reads giftEnabled at click time. A disabled gift button routes the click to
        // giftDisabledClickListener.
        binding.ivGift.setOnClickListener { view ->
            if (giftEnabled) {
                giftClickListener?.onClick(view)
            } else {
                giftDisabledClickListener?.invoke()
            }
        }
    }

    fun setOnGiftDisabledClickListener(listener: (() -> Unit)?) {
        giftDisabledClickListener = listener
    }

    fun setOnEmojiPanelVisibilityChangeListener(listener: ((Boolean) -> Unit)?) {
        emojiPanelVisibilityListener = listener
    }

    fun setOnInputActiveChangeListener(listener: ((Boolean) -> Unit)?) {
        inputActiveListener = listener
    }

    fun setOnInputRequestListener(listener: ((Boolean) -> Unit)?) {
        inputRequestListener = listener
        // A non-null listener enters request mode: the emoji panel closes and focus is dropped.
        // Passing null leaves request mode.
        hasInputRequest = listener != null
        if (hasInputRequest) {
            setEmojiPanelVisible(false, showKeyboard = false)
            binding.etInput.clearFocus()
        }
        updateFocusable()
    }

    fun setGiftEnabled(enabled: Boolean) {
        giftEnabled = enabled
        // A disabled gift button stays clickable but is dimmed to 0.45 alpha.
        binding.ivGift.alpha = if (enabled) 1f else 0.45f
    }

    private class InputTextWatcher(
        private val context: Context,
        private val inputView: ZalveNiaInputView
    ) : TextWatcher {
        /**
         * Set by onTextChanged so afterTextChanged spans only the inserted range. For example,
         * typing one character at index 2 gives start 2 and count 1.
         */
        private var changeStart = 0
        private var changeCount = 0

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            changeStart = start
            changeCount = count
        }

        override fun afterTextChanged(s: Editable) {
            EmojiSpanUtils.applyEmojiSpansToRange(context, s, changeStart, changeCount)
            inputView.updateSendState()
            // The nested class reads the outer view's private fields directly; programmatic text
            // still updates the send state but is not forwarded.
            if (!inputView.ignoreTextChange) {
                inputView.textChangedListener?.invoke(s.toString())
            }
        }
    }
}
