/*
 * Shows recharge options, each a coin count and a price, as selectable RecyclerView rows and
 * reports the chosen one. setDatas supplies the list and triggers a full rebind; onBindViewHolder
 * fills each row, gives the row at selectedPosition the selected background, and installs a click
 * handler. A click records that row as selected, passes its coin, money and type to the
 * AmountSelectedListener, then rebinds every row so only the new row shows as selected. Clicks
 * change nothing until setListener has been called.
 */
package com.lannevel.poros.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;
import com.lannevel.poros.entity.RechargeListInfo;

import java.util.List;

public class RechargeCoinAmountAdapter extends RecyclerView.Adapter<RechargeCoinAmountAdapter.RechargeViewHolder> {

    private Context context;
    private List<RechargeListInfo> dataList;
    private int selectedPosition = 0; // 默认选中0
    private AmountSelectedListener listener; // 回调接口


    public RechargeCoinAmountAdapter(Context context) {
        this.context = context;
    }

    public void setListener(AmountSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RechargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_coin_amount, parent, false);
        return new RechargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeViewHolder holder, int position) {
        RechargeListInfo item = dataList.get(position);
        long coin = item.getCoin();
        long money = item.getMoney();
        String type = item.getType();
        item.getType();

        holder.coinText.setText(coin + "");
        // Price is divided by 100 with integer division, so money 600 shows "¥6" and money 650
        // also shows "¥6".
        holder.moneyText.setText("¥" + (money / 100));

        // 设置选中状态
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.recharge_coin_amount_item_bg_select); // 选中样式
        } else {
            holder.itemView.setBackgroundResource(R.drawable.recharge_coin_amount_item_bg); // 正常样式
        }

        // 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the selection stays where it was, because the position
                // update sits inside this check.
                if (listener != null) {
                    selectedPosition = position;
                    listener.onAmountSelected(coin, money, type); // 触发回调
                    // A full rebind is needed so the previously selected row is redrawn with the
                    // normal background as well.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void clearSelection() {
        // Only resets the index; rows already on screen keep their background until they are next
        // bound.
        selectedPosition = 0;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setDatas runs, counts as empty, so onBindViewHolder is not
        // reached while dataList is null.
        return dataList == null ? 0 : dataList.size();
    }

    public void setDatas(List<RechargeListInfo> datas) {
        this.dataList = datas;
        notifyDataSetChanged();
    }

    public static class RechargeViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView coinText;  // 金额文本
        TextView moneyText; // 售价文本

        public RechargeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            coinText = itemView.findViewById(R.id.coinText);
            moneyText = itemView.findViewById(R.id.moneyText);
        }

    }

    // 定义回调接口
    public interface AmountSelectedListener {
        void onAmountSelected(long coin, long money, String type);
    }
}
