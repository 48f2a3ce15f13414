/*
 * Renders an article-type chat message as a RecyclerView row: a cover image scaled to the screen
 * width, a title and a body that are each hidden when empty, and an optional timestamp above.
 * bindArticle fills the card and bindTime sets the timestamp; neither depends on the other. A tap
 * on the row reports the message to listener, if one is set, and then navigates through AppRouter
 * to the message url.
 */
package chat.message.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.databinding.ItemAssistantMsgArticleBinding
import com.lannevel.poros.entity.MessageInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener

class ArticleMessageViewHolder(private val context: Context, view: View = ItemAssistantMsgArticleBinding.inflate(LayoutInflater.from(context)).root) : RecyclerView.ViewHolder(view) {
    /**
     * Layout params are set here so each row spans the full width, wraps its height and leaves a
     * 24 dp gap below.
     */
    private val binding: ItemAssistantMsgArticleBinding = ItemAssistantMsgArticleBinding.bind(view).apply {
        this.root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT).apply { bottomMargin = 24.dpToPxInt() }
    }

    var listener: ((MessageInfo) -> Unit)? = null

    fun bindArticle(data: MessageInfo) = binding.run {
        // The cover is the screen width minus 24 dp, at a 2.35:1 ratio. For example, on a 1080 px
        // screen at 3x density, 1080 - 72 = 1008 px wide and 1008 / 2.35 = 428.9, truncated to 428
        // px high.
        val parentWidth = ScreenUtils.getScreenWidth() - 24.dpToPxInt()
        ivArticleCover.updateLayoutParams<ConstraintLayout.LayoutParams> { width = parentWidth;height = (parentWidth * 1f / 2.35f).toInt() }
        // The image is center-cropped first, then only its top two corners are rounded by 8 dp.
        ivArticleCover.loadTransformedWithPlaceholderAll(data.coverUrl, 0, CenterCrop(), GranularRoundedCorners(8.dpToPxInt().toFloat(), 8.dpToPxInt().toFloat(), 0f, 0f))
        tvArticleTitle.text = data.title ?: ""
        tvArticleTitle.setVisibleOrGone(!data.title.isNullOrEmpty())
        tvArticleContent.text = data.content ?: ""
        tvArticleContent.setVisibleOrGone(!data.content.isNullOrEmpty())
        // The listener is replaced on every bind, so a recycled row opens the message it currently
        // shows.
        root.setClickListener { openArticle(data) }
    }

    fun bindTime(data: MessageInfo, isShowTime: Boolean) = binding.tvMessageTopTime.run {
        text = data.msgDataTime
        setVisibleOrGone(isShowTime)
    }

    private fun openArticle(data: MessageInfo) {
        listener?.invoke(data)
        // A null url is passed on as an empty string.
        AppRouter.navigate(data.url ?: "")
    }

}
