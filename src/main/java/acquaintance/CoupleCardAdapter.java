/*
 * Binds a list of CoupleCardInfo into RecyclerView card views. Cards the user already holds show a
 * remaining count in cyan with an expiry line. Cards to buy show a coin price, with a
 * struck-through original price when one is given. One position at a time is highlighted, and
 * setSelectedPosition moves that highlight and rebinds every row. Clicks go to an optional
 * listener with the row's current layout position, and the host decides what selecting a card
 * means. Views are recycled, so every bind sets price size, price colour and original-price
 * visibility again instead of relying on layout defaults.
 */
package acquaintance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.lannevel.poros.R;
import com.lannevel.poros.entity.CoupleCardInfo;
import com.lannevel.poros.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

import app.glide.GlideApp;

public class CoupleCardAdapter extends RecyclerView.Adapter<CoupleCardAdapter.CardViewHolder> {

    private List<CoupleCardInfo> items;
    /**
     * When true, the original-price line uses a lighter grey. Only the constructor sets it, so it
     * stays fixed for the adapter's lifetime.
     */
    private boolean dimmed;
    /**
     * Starts at 0, so the first card is highlighted until setSelectedPosition is called. It is
     * compared directly with the adapter position being bound.
     */
    private int selectedPosition = 0;
    private Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list appear only after a notify
     * call such as the one in setSelectedPosition.
     */
    public CoupleCardAdapter(Context context,boolean dimmed, List<CoupleCardInfo> items) {
        this.dimmed = dimmed;
        this.items = items;
        this.context =context;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131559436, parent, false);
        return new CardViewHolder(view);
    }
    /**
     * Suppresses the lint check against passing colour resource ids to getString, which this
     * method does to get each colour's text form for Color.parseColor.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        CoupleCardInfo data = items.get(position);
        if (!TextUtils.isEmpty(data.getCard_cnt())) {
            // card_cnt is parsed as a decimal, so "0", "0.0" or a negative value all take the
            // purchase path below. A non-numeric string throws NumberFormatException here.
            BigDecimal cardCnt = new BigDecimal(data.getCard_cnt());
            BigDecimal zero = new BigDecimal(0);
            if (cardCnt.compareTo(zero) > 0) {
                // setTextSize(float) works in sp, so held cards get 18 sp and purchase cards 24
                // sp.
                holder.priceText.setTextSize(18);
                holder.priceText.setTextColor(Color.parseColor(context.getString(R.color.cyan)));
                holder.priceText.setText(StringUtils.highlightText(true, Color.parseColor(context.getString(R.color.cyan)), "剩余: " + data.getCard_cnt() + " 张", " 张"));
                holder.originalPrice.setVisibility(View.VISIBLE);
                holder.originalPrice.setText(data.getExpire_time_str());
                // Clears only the strike-through bit, which an earlier purchase-card bind of this
                // recycled view may have left on.
                holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                if(!TextUtils.isEmpty(data.getOri_price()) ){
                    holder.originalPrice.setVisibility(View.VISIBLE);
                    holder.originalPrice.setText("原价:" + data.getOri_price());
                    // setFlags replaces the paint's whole flag set with strike-through alone,
                    // rather than adding that bit.
                    holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }else{
                    holder.originalPrice.setVisibility(View.GONE);
                }
                holder.priceText.setTextSize(24);
                // Restores the colours captured when the holder was created, undoing the cyan that
                // an earlier held-card bind may have left on this view.
                holder.priceText.setTextColor(holder.defaultPriceColors);
                holder.priceText.setText(StringUtils.highlightText(true, Color.parseColor(context.getString(R.color.yellow)), data.getCard_price() + "金币", "金币"));
            }
        } else {
            //需要购买的卡 显示原价 现价
            if(!TextUtils.isEmpty(data.getOri_price()) ){
                holder.originalPrice.setVisibility(View.VISIBLE);
                holder.originalPrice.setText("原价:" + data.getOri_price());
                holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                holder.originalPrice.setVisibility(View.GONE);
            }
            holder.priceText.setTextSize(24);
            holder.priceText.setTextColor(holder.defaultPriceColors);
            holder.priceText.setText(StringUtils.highlightText(true, Color.parseColor(context.getString(R.color.yellow)), data.getCard_price() + "金币", "金币"));
        }
        // Neither branch above sets the original-price colour, so this step alone decides it on
        // every bind, including for recycled views.
        if (dimmed) {
            holder.originalPrice.setTextColor(Color.parseColor("#D8D8D8"));
        } else {
            holder.originalPrice.setTextColor(Color.parseColor("#CBCDD3"));
        }
        // Glide resizes the cover to 120 by 50 dp, converted to pixels by SizeUtils.
        GlideApp.withContext(context)
                .load(data.getImg())
                .override(SizeUtils.dp2px(120), SizeUtils.dp2px(50))
                .into(holder.coverImage);
        if (selectedPosition == position) {
            holder.cardLayout.setBackgroundResource(R.drawable.bg_cp_card_select);
            holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.cardLayout.setBackgroundResource(R.drawable.bg_cp_card_normal);
            holder.selectedIndicator.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind, so rows
                    // inserted or moved since the bind still report the right index.
                    listener.onClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and new rows update. For example,
     * moving from 0 to 2 drops card 0's highlight and shows card 2's.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        TextView  originalPrice;
        TextView  priceText;
        ImageView coverImage;
        ImageView selectedIndicator;

        LinearLayout cardLayout;
        ColorStateList defaultPriceColors;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.card_layout);
            originalPrice = itemView.findViewById(R.id.original_price);
            priceText = itemView.findViewById(R.id.price_text);
            // Captured before any bind changes the colour, so it holds the layout's own colour
            // state for purchase cards to return to.
            defaultPriceColors = priceText.getTextColors();
            coverImage = itemView.findViewById(R.id.cover_image);
            selectedIndicator = itemView.findViewById(R.id.selected_indicator);
        }
    }
}
