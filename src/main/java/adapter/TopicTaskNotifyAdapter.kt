/*
 * Shows a list of topic task reminders, each with its task name rendered as HTML and an optional
 * description that is hidden when absent.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemViewTopicTaskNotifyBinding
import com.lannevel.porostwo.bean.GLeaderTopicTaskRemindBean
import com.lannevel.porostwo.utils.setVisibleOrGone as visibleOrGone

class TopicTaskNotifyAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items= mutableListOf<GLeaderTopicTaskRemindBean.StatusInfo>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view binding is rebuilt from the item view on each bind instead of being kept in the
        // holder.
        val binding= ItemViewTopicTaskNotifyBinding.bind(holder.itemView)
        val info=items[position]
        binding.tvTopicTaskContent.text= HtmlCompat.fromHtml(info.taskName.orEmpty(), FROM_HTML_MODE_LEGACY)
        // A null or empty desc hides the text view. Null is still written as empty text, so a
        // recycled row keeps no old value.
        binding.tvTaskValueTxt.visibleOrGone(!(info.desc.isNullOrEmpty()))
        binding.tvTaskValueTxt.text="${info.desc.orEmpty()}"
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching, since RecyclerView adds the view itself. The layout root
        // must be a ConstraintLayout to suit TopicTaskViewHolder.
        val binding=ItemViewTopicTaskNotifyBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return TopicTaskViewHolder(binding.root)
    }
    class TopicTaskViewHolder(layout:ConstraintLayout):RecyclerView.ViewHolder(layout)

}
