/*
 * Lists gift quantity options in a RecyclerView, with each row showing a name and a count, and
 * reports the tapped row's count through a listener. Data arrives through setDatas, which keeps
 * the list by reference and redraws every row.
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
import com.lannevel.porostwo.bean.GiftNumItem;

import java.util.List;

public class GiftNumSelectAdapter extends RecyclerView.Adapter<GiftNumSelectAdapter.NumViewHolder> {

    private List<GiftNumItem> datas;
    private Context context;

    public GiftNumSelectAdapter(Context context) {
        this.context = context;
    }

    public interface OnNumSelectListener {
        public void onNumSelect(int num);
    }

    private OnNumSelectListener listener;

    @Override
    public void onBindViewHolder(@NonNull NumViewHolder holder, int position) {
        final GiftNumItem item = datas.get(position);
        holder.name.setText(item.getName());
        // Appending an empty string passes a CharSequence to setText; an int alone would be read
        // as a string resource id.
        holder.count.setText(item.getCount() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps; while none is set, taps are ignored.
                if (listener != null) {
                    listener.onNumSelect(item.getCount());
                }
            }
        });
    }

    @NonNull
    @Override
    public NumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_gift_count, parent, false);
        return new NumViewHolder(itemView);
    }

    public void setOnNumSelectListener(OnNumSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // datas stays null until setDatas is first called, so the list shows zero rows instead of
        // throwing.
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    public static class NumViewHolder extends RecyclerView.ViewHolder {
        TextView count;
        TextView name;

        public NumViewHolder(@NonNull View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.item_gift_count);
            name = itemView.findViewById(R.id.item_gift_name);
        }
    }

    public void setDatas(List<GiftNumItem> datas) {
        // The caller's list is stored without copying, so later edits to it appear only after
        // another notify call.
        this.datas = datas;
        notifyDataSetChanged();
    }
}
