/*
 * Binds a locked task row, showing the task's taskDesc in the lock text view once the base class
 * has bound the item.
 */
package app.romantic.holder

import android.content.Context
import android.view.View
import com.lannevel.poros.databinding.RomanticLockItemBinding
import com.lannevel.porostwo.business.romantic.bean.RomanticBean

class LockHolder(context: Context, view: View):
    BindingViewHolder<RomanticLockItemBinding, RomanticBean.RomanticTaskItemBean>(context, view) {
    override fun initBinding(view: View) {
        mBinding = RomanticLockItemBinding.bind(view)
    }

    override fun bindData(taskItemBean: RomanticBean.RomanticTaskItemBean) {
        // lockTv is reached through mBinding, which initBinding sets from the inflated view.
        super.bindData(taskItemBean)
        mBinding.lockTv.text = taskItemBean.taskDesc
    }

}
