package ait

import android.text.Editable
import com.lannevel.porostwo.bean.AitBean

/**
 * What an input box does for the @ mentions its AitManager tracks.
 */
interface AitTextChangeListener {
    /** A member was picked: the typed "@" before start goes and "@content" (length chars) is put in its place. */
    fun onTextAdd(content: String, start: Int, length: Int)

    /** A character of a mention was deleted: the rest of it, from start, goes ([start, start + count - 1)). */
    fun onTextDelete(start: Int, count: Int)

    /** The mentions were cleared. */
    fun onTextClear() {}

    /** "@" was typed: the box may offer its member list. */
    fun onAitClick() {}
}

/**
 * The @ mentions in a message box: each picked member is a block "@name" in the text, kept in step
 * with the edits the box reports through its TextWatcher, and sent with the message as aitList.
 */
class AitManager {
    /** The mentions in text order; start is the index of "@", end the index after the name. */
    val aitList = ArrayList<AitBean>()

    private var listener: AitTextChangeListener? = null
    private var atPosition = -1
    private var atTyped = false
    private var pendingDelete: AitBean? = null
    private var selfEdit = false

    fun setListener(listener: AitTextChangeListener?) {
        this.listener = listener
    }

    /** Block start to block end, for moving the cursor out of a mention. */
    fun getBlockPosition(): Map<Int, Int> = aitList.associate { it.start to it.end }

    /** Puts the picked member where "@" was last typed. */
    fun insertAit(bean: AitBean) {
        if (atPosition < 0) return
        val name = bean.name.orEmpty()
        val length = name.length + 1
        val at = atPosition
        atPosition = -1
        runSelfEdit { listener?.onTextAdd(name, at + 1, length) }
        shift(at + 1, length - 1)
        bean.start = at
        bean.end = at + length
        aitList.add(bean)
        aitList.sortBy { it.start }
    }

    fun clear() {
        aitList.clear()
        atPosition = -1
        pendingDelete = null
        listener?.onTextClear()
    }

    fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (selfEdit) return
        val changedEnd = start + before
        val broken = aitList.filter { start < it.end && changedEnd > it.start || before == 0 && start > it.start && start < it.end }
        aitList.removeAll(broken.toSet())
        if (before == 1 && count == 0) pendingDelete = broken.firstOrNull()
        shift(start, count - before)
        if (atPosition >= start) atPosition = -1
        if (before == 0 && count == 1 && s != null && start < s.length && s[start] == '@') {
            atPosition = start
            atTyped = true
        }
    }

    fun afterTextChanged(s: Editable?) {
        if (selfEdit) return
        pendingDelete?.let { block ->
            pendingDelete = null
            val length = block.end - block.start
            runSelfEdit { listener?.onTextDelete(block.start, length) }
            shift(block.start, -(length - 1))
        }
        if (atTyped) {
            atTyped = false
            listener?.onAitClick()
        }
    }

    private fun shift(from: Int, delta: Int) {
        if (delta == 0) return
        aitList.filter { it.start >= from }.forEach {
            it.start += delta
            it.end += delta
        }
    }

    private fun runSelfEdit(edit: () -> Unit) {
        selfEdit = true
        try {
            edit()
        } finally {
            selfEdit = false
        }
    }
}
