/*
 * Adapter for the nested lit list. It holds a nullable list reference, reports 0 items and binds
 * nothing while that list is null, and inflates one LitItemHolder per row.
 */
package romantic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.romantic.holder.LitItemHolder
import com.lannevel.poros.R
import com.lannevel.porostwo.business.romantic.bean.RomanticBean

class LitAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int  = lits?.size?:0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        lits?.let { data ->
            (holder as LitItemHolder).bindData(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LitItemHolder(parent.context, LayoutInflater.from(parent.context).inflate(R.layout.romantic_lit_item, parent, false))
    }

    private var lits: ArrayList<RomanticBean.RomanticLitBean>? = null
    /**
     * Only stores the reference, so the caller must call notifyDataSetChanged afterwards, as
     * TaskWithLitHolder does.
     */
    fun setData(data: ArrayList<RomanticBean.RomanticLitBean>?) {
        lits = data
    }


}
