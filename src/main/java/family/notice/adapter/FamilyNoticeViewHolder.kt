/*
 * Holds one notice row in a RecyclerView. By default the view is a freshly inflated
 * FamilyItemNoticeBinding root, and bind writes the notice's title and creation time into it.
 */
package family.notice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.FamilyItemNoticeBinding
import com.lannevel.porostwo.bean.FamilyNotice

class FamilyNoticeViewHolder(
    private val context: Context,
    view: View = FamilyItemNoticeBinding.inflate(LayoutInflater.from(context)).root
) : RecyclerView.ViewHolder(view) {

    /**
     * bind(view) accepts any view passed in, so a caller-supplied view must carry this layout's
     * ids.
     */
    val binding: FamilyItemNoticeBinding = FamilyItemNoticeBinding.bind(view)

    init {
        // The view is inflated without a parent, so it has no layout params. This line gives the
        // row full width and the height of its content.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(bean: FamilyNotice) {
        // Null fields are shown as empty text, which also clears values left over in a recycled
        // row.
        binding.titleTv.text = bean.title ?: ""
        binding.timeTv.text = bean.create_time ?: ""
    }
}
