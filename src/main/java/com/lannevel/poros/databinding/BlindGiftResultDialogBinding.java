/*
 * Gives typed access to the views of the blind_gift_result_dialog layout. inflate builds the
 * layout and passes its root to bind. bind takes the root as the container and resolves five
 * children by ID in order. It builds the holder only if all five are present, and otherwise throws
 * naming the first missing one.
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
import com.lannevel.poros.R;

public final class BlindGiftResultDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, because bind takes it from the root cast instead of a
     * lookup.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final FrameLayout flIcon;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    private BlindGiftResultDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentContainer, @NonNull FrameLayout flIcon,
            @NonNull ImageView ivIcon, @NonNull TextView tvClose, @NonNull TextView tvName,
            @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.flIcon = flIcon;
        this.ivIcon = ivIcon;
        this.tvClose = tvClose;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlindGiftResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlindGiftResultDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching, when requested, is done
        // separately by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.blind_gift_result_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlindGiftResultDialogBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with id set to the missing view's ID.
        int id;
        missingId: {
            // A lookup can't supply this view, since findChildViewById never matches the root
            // itself. The cast runs before any lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException before a missing child could be reported.
            ConstraintLayout contentContainer = (ConstraintLayout) rootView;

            id = 2131363195;
            FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
            if (flIcon == null) {
                break missingId;
            }

            // If ivIcon is absent, flIcon has already been found, id now holds ivIcon's ID, and
            // the break carries that ID to the error path.
            id = 2131364081;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = 2131367488;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = 2131367789;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = 2131367864;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // rootView and contentContainer end up pointing at one object, so getRoot() and
            // contentContainer return the same view.
            return new BlindGiftResultDialogBinding((ConstraintLayout) rootView, contentContainer,
                    flIcon, ivIcon, tvClose, tvName, tvPrice);
        }
        // Reached only by a break. getResourceName throws Resources.NotFoundException if the saved
        // ID is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
