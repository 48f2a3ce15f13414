/*
 * Bottom-anchored picker that lists the strings from list, one row each. Tapping a row passes that
 * string to onCoinTypeSelected and then dismisses. onViewCreated binds the layout. onShowing
 * attaches a fresh CoinTypeAdapter on every show and applies title. The adapter is an inner class
 * that reads the dialog's list and callback directly.
 */
package com.lannevel.porostwo.business.account.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSelectRefundCoinTypeBinding
import com.lannevel.poros.databinding.ItemDialogSelectRefundCoinTypeBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class SelectRefundCoinTypeDialog(context: Context, val list:List<String>) : BaseDialog(context) {
    private lateinit var mBinding: DialogSelectRefundCoinTypeBinding
    /**
     * A blank title leaves the title text the layout already has.
     */
    var title = ""
    var onCoinTypeSelected: ((coinType: String) -> Unit)? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_select_refund_coin_type)
    }

    override fun onShowing() {
        super.onShowing()
        // A new adapter on each show rebuilds the rows from list, and an empty list shows no rows.
        mBinding.recycler.adapter = CoinTypeAdapter()
        if (title.isNotBlank()){
            mBinding.tvTitle.text = title
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogSelectRefundCoinTypeBinding.bind(contentView)
    }

    /**
     * Row count and row text both come from the outer list, so the rows follow the order of that
     * list.
     */
    inner class CoinTypeAdapter:RecyclerView.Adapter<CoinTypeAdapter.CoinTypeViewHolder>(){
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int): CoinTypeViewHolder {
            val binding = ItemDialogSelectRefundCoinTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return CoinTypeViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: CoinTypeViewHolder, position: Int) {
            holder.binding.tvType.text = list[position]
            holder.binding.tvType.setClickListener {
                // position is captured when the row is bound, so the callback receives the string
                // that was at that index at bind time.
                onCoinTypeSelected?.invoke(list[position])
                dismiss()
            }
        }

        inner class CoinTypeViewHolder(val binding: ItemDialogSelectRefundCoinTypeBinding) : RecyclerView.ViewHolder(binding.root){
            init {
                // Every row gets full width and content height, replacing the params from
                // inflation.
                val layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.root.layoutParams = layoutParams
            }
        }
    }
}
