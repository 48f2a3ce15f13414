/*
 * Binds the item_couple_card layout, a LinearLayout root holding two images and two text views, to
 * typed fields. The root itself doubles as itemLlCard, so only four ids are looked up. inflate
 * creates the tree, and bind either returns a binding with every field set or throws naming the
 * first id it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCoupleCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemIvCpCard;

    /**
     * Same object as rootView. bind fills it by casting the root rather than by a lookup, so it
     * can never cause a missing-view error.
     */
    @NonNull
    public final LinearLayout itemLlCard;

    @NonNull
    public final TextView itemTvCardMoney;

    @NonNull
    public final TextView itemTvCardOriPrice;

    @NonNull
    public final ImageView ivCpCardSelect;

    private ItemCoupleCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvCpCard,
            @NonNull LinearLayout itemLlCard, @NonNull TextView itemTvCardMoney,
            @NonNull TextView itemTvCardOriPrice, @NonNull ImageView ivCpCardSelect) {
        this.rootView = rootView;
        this.itemIvCpCard = itemIvCpCard;
        this.itemLlCard = itemLlCard;
        this.itemTvCardMoney = itemTvCardMoney;
        this.itemTvCardOriPrice = itemTvCardOriPrice;
        this.ivCpCardSelect = ivCpCardSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoupleCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoupleCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_couple_card, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoupleCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in field order. For example, if both item_tv_card_money and
        // iv_cp_card_select are absent, the error names item_tv_card_money because its failed
        // check breaks out first.
        missingId: {
            id = R.id.item_iv_cp_card;
            ImageView itemIvCpCard = ViewBindings.findChildViewById(rootView, id);
            if (itemIvCpCard == null) {
                break missingId;
            }

            // No findChildViewById call here: the root is used directly as itemLlCard, and the
            // cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout itemLlCard = (LinearLayout) rootView;

            id = R.id.item_tv_card_money;
            TextView itemTvCardMoney = ViewBindings.findChildViewById(rootView, id);
            if (itemTvCardMoney == null) {
                break missingId;
            }

            id = R.id.item_tv_card_ori_price;
            TextView itemTvCardOriPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemTvCardOriPrice == null) {
                break missingId;
            }

            id = R.id.iv_cp_card_select;
            ImageView ivCpCardSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivCpCardSelect == null) {
                break missingId;
            }

            return new ItemCoupleCardBinding((LinearLayout) rootView, itemIvCpCard, itemLlCard,
                    itemTvCardMoney, itemTvCardOriPrice, ivCpCardSelect);
        }
        // id holds the first absent view's id, and getResourceName turns it into the full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
