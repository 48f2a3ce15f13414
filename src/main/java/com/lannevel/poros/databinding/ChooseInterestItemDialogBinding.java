/*
 * Binds the views of choose_interest_item_dialog, whose root is a LinearLayout. inflate creates
 * that root and hands it to bind. bind resolves a RecyclerView and three TextViews by ID in order.
 * It returns a holder only when all four are found, and otherwise reports the first missing one by
 * resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class ChooseInterestItemDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rlItem;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind supplies every argument after its null check.
     */
    private ChooseInterestItemDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rlItem, @NonNull TextView tvConfirm, @NonNull TextView tvHint,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rlItem = rlItem;
        this.tvConfirm = tvConfirm;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseInterestItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseInterestItemDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned; a true attachToParent with a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.choose_interest_item_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseInterestItemDialogBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with id set to the missing view's ID.
        int id;
        // The first null lookup breaks out with id still holding that view's ID; the order below
        // is the order of reporting.
        missingId: {
            id = 2131366044;
            // Assigning to RecyclerView fixes the type; a view of another class with this ID
            // throws ClassCastException instead of returning null.
            RecyclerView rlItem = ViewBindings.findChildViewById(rootView, id);
            if (rlItem == null) {
                break missingId;
            }

            id = 2131367507;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = 2131367661;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = 2131368037;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all four
            // lookups have passed.
            return new ChooseInterestItemDialogBinding((LinearLayout) rootView, rlItem, tvConfirm,
                    tvHint, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
