/*
 * Extends FamilyMessageAdapter2 so avatars are always shown. It can optionally treat view type -1
 * as type 1, and it marks each FamilyMessageViewBaseHolder as large style after the base binding
 * runs.
 */
package app.family.listener

import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.FamilyMessageViewBaseHolder

class FamilyMessageAdapter: FamilyMessageAdapter2() {

    /**
     * This runs after the superclass constructor, so it overrides any default the base class sets.
     */
    init {
        showAvatar = true
    }

    /**
     * 为true时, type=-1的消息按type=1处理
     */
    var placeholderEnabled = false

    override fun getItemViewType(position: Int): Int {
        val itemViewType = super.getItemViewType(position)
        // When the flag is off, -1 is returned unchanged. Other types pass through either way.
        if (placeholderEnabled) {
            when (itemViewType) {
                -1 -> {
                    return 1
                }
            }
        }
        return itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe cast leaves holders of other types unchanged.
        super.onBindViewHolder(holder, position)
        (holder as? FamilyMessageViewBaseHolder<*>)?.isLargeStyle = true
    }


}
