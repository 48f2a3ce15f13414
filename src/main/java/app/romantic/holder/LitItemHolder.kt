/*
 * Binds a lit item by rendering its content as HTML into one text view, using a binding created
 * from the item view when the holder is built.
 */
package app.romantic.holder

import android.content.Context
import android.text.Html
import android.view.View
import com.lannevel.poros.databinding.LitItemLayoutBinding
import com.lannevel.porostwo.business.romantic.bean.RomanticBean

class LitItemHolder(context: Context, view: View) :
    BindingViewHolder<LitItemLayoutBinding, RomanticBean.RomanticLitBean>(context, view) {

    override fun initBinding(view: View) {
        mBinding = LitItemLayoutBinding.bind(view)
    }

    override fun bindData(taskItemBean: RomanticBean.RomanticLitBean) {
        mBinding.litTv.setText(Html.fromHtml(taskItemBean.content))
    }
}
