/*
 * Base RecyclerView holder that creates its view binding while it is being constructed and exposes
 * it as both mBinding and binding. Subclasses supply initBinding and override bindData, while
 * owners set readOnly and the click callbacks. It also sends a family invite whose toast and
 * callback fire on both outcomes.
 */
package app.romantic.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

abstract class BindingViewHolder<T : ViewBinding, D>(context: Context, view: View) :
    RecyclerView.ViewHolder(view) {

    var readOnly: Boolean = false

    var onUpgradeClick: (() -> Unit)? = null

    var onDressClick: ((type: Int) -> Unit)? = null


    var onLevelClick: ((type: Int) -> Unit)? = null

    companion object {
    }

    open fun bindData(data: D) {

    }

    /**
     * Runs inside the superclass constructor, before a subclass's own properties are assigned, so
     * initBinding implementations must use only the given view.
     */
    init {
        initBinding(view)
    }

    lateinit var mBinding: T

    /** The same binding, under the name some holders use. */
    var binding: T
        get() = mBinding
        set(value) {
            mBinding = value
        }

    abstract fun initBinding(view: View)

    /**
     * Failure and success both pass the response to callback, so the caller must inspect it to
     * tell them apart.
     */
    fun inviteJoinFamily(target_user_id: String, callback: ((bean: BaseBean) -> Unit)? = null) {
        ApiClient.factory.request(ApiEndpoints.inviteEndpoint())
            .addParam("target_user_id", target_user_id)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    callback?.invoke(result)
                }

                override fun success(result: BaseBean) {
                    ToastUtils.showShort("已经发送邀请")
                    callback?.invoke(result)
                }
            })
    }
}
