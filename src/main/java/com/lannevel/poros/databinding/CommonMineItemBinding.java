/*
 * Binds the views of common_mine_item, whose root is a ConstraintLayout. inflate builds that root
 * and calls bind. bind finds two ImageViews, two TextViews and one plain View by ID in a fixed
 * order. It builds the holder only when all five are present, and otherwise throws with the first
 * missing view's resource name.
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

public final class CommonMineItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvMineDesc;

    @NonNull
    public final TextView tvMineTitle;

    /**
     * Typed as a plain View, so bind accepts any view class under its ID.
     */
    @NonNull
    public final View vvNotice;

    /**
     * Called only from bind, after every argument has passed its null check.
     */
    private CommonMineItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
            @NonNull ImageView ivRight, @NonNull TextView tvMineDesc,
            @NonNull TextView tvMineTitle, @NonNull View vvNotice) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.ivRight = ivRight;
        this.tvMineDesc = tvMineDesc;
        this.tvMineTitle = tvMineTitle;
        this.vvNotice = vvNotice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonMineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonMineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; when attachToParent is true it must be non-null,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.common_mine_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonMineItemBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with id set to the missing view's ID.
        int id;
        // The five lookups run in field order, and the first null result breaks out with id naming
        // that view.
        missingId: {
            id = 2131363756;
            // imgIcon and vvNotice use integer-literal IDs and the other three use the app's R;
            // the layout must use the same integers.
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_mine_desc;
            TextView tvMineDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMineDesc == null) {
                break missingId;
            }

            id = R.id.tv_mine_title;
            TextView tvMineTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMineTitle == null) {
                break missingId;
            }

            id = 2131369321;
            View vvNotice = ViewBindings.findChildViewById(rootView, id);
            if (vvNotice == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed, even after every
            // lookup has passed.
            return new CommonMineItemBinding((ConstraintLayout) rootView, imgIcon, ivRight,
                    tvMineDesc, tvMineTitle, vvNotice);
        }
        // If only tvMineDesc is absent, imgIcon and ivRight pass first and the message names
        // tvMineDesc's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
