/*
 * Binds the views of block_dialog_layout, whose layout ID and the IDs for icon, space and sure are
 * read from the imported androidx.media.R, while the other view IDs are integer literals. inflate
 * creates the layout and delegates to bind. bind resolves six children in a fixed order and
 * returns a holder only when all of them exist. Otherwise it throws with the resource name of the
 * first one missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BlockDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView sure;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, so bind is the only way in, and each argument has already passed a null check.
     */
    private BlockDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
            @NonNull ImageView icon, @NonNull TextView messageTv, @NonNull Space space,
            @NonNull TextView sure, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.icon = icon;
        this.messageTv = messageTv;
        this.space = space;
        this.sure = sure;
        this.titleTv = titleTv;
    }

    @NonNull
    public static BlockDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root has no container layout params until
        // the caller adds it somewhere.
        return BlockDialogLayoutBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static BlockDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; with attachToParent
        // true, a null parent makes addView throw NullPointerException.
        View view = inflater.inflate(R.layout.block_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return BlockDialogLayoutBinding.bind(view);
    }

    @NonNull
    public static BlockDialogLayoutBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with id set to the missing view's ID.
        int id;
        // The six lookups run in field order, and the first null one decides which ID the error
        // reports.
        missingId: {
            id = 2131362368;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131365350;
            TextView messageTv = ViewBindings.findChildViewById(rootView, id);
            if (messageTv == null) {
                break missingId;
            }

            id = R.id.space;
            // Even the Space view is required; a layout without it makes bind throw like any other
            // missing child.
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.sure;
            TextView sure = ViewBindings.findChildViewById(rootView, id);
            if (sure == null) {
                break missingId;
            }

            id = 2131367297;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout, or ClassCastException is
            // thrown after all lookups succeed.
            return new BlockDialogLayoutBinding((ConstraintLayout) rootView, cancel, icon,
                    messageTv, space, sure, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same ConstraintLayout that bind was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
