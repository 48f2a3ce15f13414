/*
 * Wraps a ConstraintLayout-rooted layout with seven required children: two FrameLayouts, two
 * ImageViews, a TextView, a JoinUnionTipView and a plain View. Both inflate overloads feed the
 * inflated root to bind. bind resolves the children by id in field order and either builds the
 * binding or throws, naming the first id it could not find. Instances carry only these references.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.porostwo.business.family.view.JoinUnionTipView;
import com.sobot.chat.R;

public final class ActivityUnionOtherDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flFragmentContainer;

    @NonNull
    public final FrameLayout flToolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final JoinUnionTipView vJoinTip;

    /**
     * Typed as a plain View, so any view class under this id is accepted without a type check.
     */
    @NonNull
    public final View vStatusBar;

    /**
     * Private. It is reached only through bind, which has already confirmed that each of the seven
     * children is non-null.
     */
    private ActivityUnionOtherDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flFragmentContainer, @NonNull FrameLayout flToolbar,
            @NonNull ImageView ivBack, @NonNull ImageView ivTop, @NonNull TextView tvTitle,
            @NonNull JoinUnionTipView vJoinTip, @NonNull View vStatusBar) {
        this.rootView = rootView;
        this.flFragmentContainer = flFragmentContainer;
        this.flToolbar = flToolbar;
        this.ivBack = ivBack;
        this.ivTop = ivTop;
        this.tvTitle = tvTitle;
        this.vJoinTip = vJoinTip;
        this.vStatusBar = vStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnionOtherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnionOtherDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params. attachToParent decides
        // separately whether addView attaches the view, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_union_other_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnionOtherDetailBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the exception.
        int id;
        // The first null lookup breaks out with id still set to that child's id. For example, if
        // ivTop is missing, the ids of flFragmentContainer, flToolbar and ivBack were found, and
        // ivTop's id is the one reported.
        missingId: {
            id = 2131363232;
            FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flFragmentContainer == null) {
                break missingId;
            }

            id = 2131363264;
            FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
            if (flToolbar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131369121;
            // If the view under this id is not a JoinUnionTipView, the assignment throws
            // ClassCastException instead of taking the missing-view path.
            JoinUnionTipView vJoinTip = ViewBindings.findChildViewById(rootView, id);
            if (vJoinTip == null) {
                break missingId;
            }

            id = 2131369134;
            View vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            // The root cast happens last, so a wrong root type only shows up after all seven
            // children have been found.
            return new ActivityUnionOtherDetailBinding((ConstraintLayout) rootView,
                    flFragmentContainer, flToolbar, ivBack, ivTop, tvTitle, vJoinTip, vStatusBar);
        }
        // getResourceName throws Resources.NotFoundException if the id is not known to the root's
        // resources. Otherwise the message names the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
