/*
 * Binds the four views of block_second_sure_dialog_layout. inflate produces the root and passes it
 * to bind, which checks each child by ID before building the holder. Any missing child stops
 * binding with an exception naming it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class BlockSecondSureDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView sure;

    @NonNull
    public final TextView titleTv;

    /**
     * Called only from bind, after every view has been found.
     */
    private BlockSecondSureDialogLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancel, @NonNull Space space, @NonNull TextView sure,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.space = space;
        this.sure = sure;
        this.titleTv = titleTv;
    }

    @NonNull
    public static BlockSecondSureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return BlockSecondSureDialogLayoutBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static BlockSecondSureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; if attachToParent is true, it must be
        // non-null for the addView that follows.
        View view = inflater.inflate(R.layout.block_second_sure_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return BlockSecondSureDialogLayoutBinding.bind(view);
    }

    @NonNull
    public static BlockSecondSureDialogLayoutBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with id set to the missing view's ID.
        int id;
        // Four lookups share one exit: a null result breaks out with id still set to that view's
        // ID.
        missingId: {
            // The literal IDs used for cancel and titleTv are the same integers as in
            // BlockDialogLayoutBinding, so both layouts must use those IDs for these views.
            id = 2131362368;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.space;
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

            // The root must be a ConstraintLayout for this cast to succeed.
            return new BlockSecondSureDialogLayoutBinding((ConstraintLayout) rootView, cancel, space,
                    sure, titleTv);
        }
        // If, say, only titleTv is missing, three lookups pass first and this names titleTv's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
