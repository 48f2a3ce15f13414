/*
 * Binds the item_cp_benefit_reward layout, a LinearLayout root with a reward icon and a reward
 * name text view, to typed fields. inflate builds the tree, and bind finds both views, returning a
 * binding or throwing for the first one missing.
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

public final class ItemCpBenefitRewardBinding implements ViewBinding {
    /**
     * bind casts the root it is given to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivRewardIcon;

    @NonNull
    public final TextView tvRewardName;

    private ItemCpBenefitRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRewardIcon,
            @NonNull TextView tvRewardName) {
        this.rootView = rootView;
        this.ivRewardIcon = ivRewardIcon;
        this.tvRewardName = tvRewardName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCpBenefitRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCpBenefitRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets LayoutParams from it. Attaching happens below,
        // which keeps root as the layout's own root instead of parent.
        View root = inflater.inflate(R.layout.item_cp_benefit_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCpBenefitRewardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If the icon is absent, the break fires before tv_reward_name is searched and id stays
        // R.id.iv_reward_icon, so only the icon is named.
        missingId: {
            id = R.id.iv_reward_icon;
            ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardIcon == null) {
                break missingId;
            }

            id = R.id.tv_reward_name;
            TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardName == null) {
                break missingId;
            }

            return new ItemCpBenefitRewardBinding((LinearLayout) rootView, ivRewardIcon, tvRewardName);
        }
        // getResourceName can itself throw Resources.NotFoundException if id has no entry name,
        // before this NullPointerException is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
