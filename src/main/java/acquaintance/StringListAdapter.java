/*
 * Shows a list of strings as tappable text rows and reports the tapped index to an optional
 * listener. Taps that AppVersionUtil.isFastClick() flags as too quick are dropped.
 */
package acquaintance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;
import com.lannevel.poros.utils.AppVersionUtil;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> items;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Keeps the caller's list by reference; nothing in this adapter modifies it.
     */
    public StringListAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast holds because onCreateViewHolder creates only TextViewHolder rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextViewHolder) holder).textView.setText(items.get(position));
        ((TextViewHolder) holder).textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns true, the tap is ignored and the listener is not
                // called.
                if(!AppVersionUtil.isFastClick()) {
                    if (itemClickListener != null) {
                        // Passes the position captured at bind time, so a row that moves without
                        // being rebound keeps reporting its old index.
                        itemClickListener.onItemClick(position);
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(context).inflate(2131559381, parent, false));
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only this text view carries the click listener, so taps elsewhere in the row reach
            // nothing here.
            textView = itemView.findViewById(R.id.reason_tv);
        }
    }
}
