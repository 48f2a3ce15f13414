/*
 * Binds a ConstraintLayout-rooted layout to two image views and three text views, resolved by id
 * under the root. Either inflate overload produces the view and passes it to bind. bind searches
 * for each child in a set order and returns the holder only when every one is found; otherwise it
 * throws with the name of the first missing id.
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

public final class FamilyItemNightActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivApplied;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvCheckDetail;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private FamilyItemNightActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivApplied,
                                           @NonNull ImageView ivBg, @NonNull TextView tvCheckDetail,
                                           @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivApplied = ivApplied;
        this.ivBg = ivBg;
        this.tvCheckDetail = tvCheckDetail;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyItemNightActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyItemNightActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater gets parent for layout params but attachToRoot false. addView below
        // attaches on request and needs parent to be non-null then.
        View root = inflater.inflate(R.layout.family_item_night_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyItemNightActivityBinding bind(@NonNull View rootView) {
        // id holds the id being searched at each step, so on failure it identifies the missing
        // child. If ivApplied and ivBg are found but tvCheckDetail is not, id stays at that first
        // numeric literal and tvDesc and tvTitle are never looked up.
        int id;
        missingId: {
            id = R.id.iv_applied;
            ImageView ivApplied = ViewBindings.findChildViewById(rootView, R.id.iv_applied);
            if (ivApplied != null) {
                id = R.id.iv_bg;
                ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
                if (ivBg != null) {
                    id = 2131368239;
                    TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, 2131368239);
                    if (tvCheckDetail != null) {
                        id = 2131368334;
                        TextView tvDesc = ViewBindings.findChildViewById(rootView, 2131368334);
                        if (tvDesc != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                            if (tvTitle != null) {
                                // Casting the root to ConstraintLayout throws ClassCastException
                                // if the layout's root is some other type.
                                return new FamilyItemNightActivityBinding((ConstraintLayout) rootView, ivApplied, ivBg,
                                        tvCheckDetail, tvDesc, tvTitle);
                            }
                        }
                    }
                }
            }
            // Falling through to here means one lookup returned null; success returns from inside
            // the nested checks.
            break missingId;
        }
        // The stored id is turned into its resource name for the message. The exception type is
        // NullPointerException regardless of which view is absent.
        String resID = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resID));
    }
}
