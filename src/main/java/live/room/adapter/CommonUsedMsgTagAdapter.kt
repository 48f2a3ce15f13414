/*
 * Binds each CommonUsedMsg into a tag-style item layout and shows only its quick_message text.
 * List handling comes from BaseBindingAdapter.
 */
package live.room.adapter

import android.content.Context
import com.lannevel.poros.databinding.ItemCommonUsedMsgTagBinding
import com.lannevel.porostwo.bean.CommonUsedMsg
import com.lannevel.porostwo.widgets.BaseBindingAdapter

class CommonUsedMsgTagAdapter(
        context: Context,
        dataList: ArrayList<CommonUsedMsg>?
) : BaseBindingAdapter<ItemCommonUsedMsgTagBinding, CommonUsedMsg>(context, dataList){
    override fun bindItem(itemBinding: ItemCommonUsedMsgTagBinding, data: CommonUsedMsg, position: Int) {
        itemBinding.tvMsg.text = data.quick_message
    }
}
