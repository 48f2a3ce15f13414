/*
 * Binds each CommonUsedMsg into a list-item layout and shows only its quick_message text. Item
 * creation and list handling come from BaseBindingAdapter.
 */
package live.room.adapter

import android.content.Context
import com.lannevel.poros.databinding.ItemCommonUsedMsgListBinding
import com.lannevel.porostwo.bean.CommonUsedMsg
import com.lannevel.porostwo.widgets.BaseBindingAdapter

class CommonUsedMsgListAdapter(
        context: Context,
        dataList: ArrayList<CommonUsedMsg>?
) : BaseBindingAdapter<ItemCommonUsedMsgListBinding, CommonUsedMsg>(context, dataList){
    override fun bindItem(itemBinding: ItemCommonUsedMsgListBinding, data: CommonUsedMsg, position: Int) {
        itemBinding.tvMsg.text = data.quick_message
    }
}
