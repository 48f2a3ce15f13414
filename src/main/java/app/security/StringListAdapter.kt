/*
 * Shows a list of strings, one text row each, and replaces the whole list on every setData call.
 */
package app.security

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemAsstesLayoutBinding

class StringListAdapter : RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {

    /**
     * Holds its own copy of the latest data, since setData copies elements in, so later changes to
     * the caller's list do not show.
     */
    private val items = ArrayList<String>()

    // 1. RecyclerView 的 ViewHolder 嵌套类，持有 item 的 binding
    class StringViewHolder(val binding: ItemAsstesLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    // 2. 处理视图的创建
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        // 使用 parent.context 获取 LayoutInflater 并生成 Binding
        val binding = ItemAsstesLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StringViewHolder(binding)
    }

    // 3. 处理数据绑定
    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        // 使用 binding 实例来设置数据
        holder.binding.tvItem.text = items[position]
    }

    // 4. 处理数据项总数
    override fun getItemCount(): Int = items.size

    // 5. 数据管理方法
    fun setData(dataList: List<String>) {
        // Clearing first means an empty dataList leaves no rows instead of keeping the old ones.
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged() // 完全刷新
    }
}
