/*
 * Binds the item_token_gift layout, exposing its gift icon, name, price and tag views plus the
 * root under the extra name clRoot. Inflation goes through inflate, which delegates to bind, or an
 * existing view is handed to bind directly. bind checks the four children in a fixed order and
 * either builds the binding or throws naming the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemTokenGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Points at the same object as rootView, because bind fills it from the root view itself
     * rather than from a child lookup.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivGiftIcon;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftPrice;

    @NonNull
    public final TextView tvTag;

    private ItemTokenGiftBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView ivGiftIcon,
            @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivGiftIcon = ivGiftIcon;
        this.tvGiftName = tvGiftName;
        this.tvGiftPrice = tvGiftPrice;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTokenGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTokenGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the view is added only by the addView below; a true
        // attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.item_token_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTokenGiftBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting the root happens before any lookup, so a root that is not a ConstraintLayout
            // fails with ClassCastException even when children are missing.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.iv_gift_icon;
            ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_price;
            TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftPrice == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            return new ItemTokenGiftBinding((ConstraintLayout) rootView, clRoot, ivGiftIcon,
                    tvGiftName, tvGiftPrice, tvTag);
        }
        // id still holds the last id assigned, the one whose lookup failed; getResourceName turns
        // it into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
