/*
 * Binds the item_convene_count layout, a ConstraintLayout root holding a background container, two
 * images and two text views, to typed fields. inflate builds the tree and passes its root to bind.
 * bind resolves the five ids in a fixed order and returns a fully set binding, or throws for the
 * first id it cannot find.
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

public final class ItemConveneCountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by its own id, separately from rootView, so bind fails if cl_bg is missing even
     * though the root is also a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivSelectedMask;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    private ItemConveneCountBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivSelectedMask, @NonNull TextView tvName,
            @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.ivAvatar = ivAvatar;
        this.ivSelectedMask = ivSelectedMask;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConveneCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConveneCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_convene_count, parent, false);
        // attachToParent true needs a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConveneCountBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Checks run in field order, so a tree lacking both iv_selected_mask and tv_num reports
        // iv_selected_mask. The first failed lookup breaks out with id set to it, and the later
        // lookups never run.
        missingId: {
            id = R.id.cl_bg;
            ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
            if (clBg == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_selected_mask;
            ImageView ivSelectedMask = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedMask == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new ItemConveneCountBinding((ConstraintLayout) rootView, clBg, ivAvatar, ivSelectedMask,
                    tvName, tvNum);
        }
        // Builds the message from the resource name of the failed id, for example one ending in
        // tv_num when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
