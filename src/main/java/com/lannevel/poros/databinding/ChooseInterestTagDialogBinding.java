/*
 * Binds choose_interest_tag_dialog, whose LinearLayout root holds one RecyclerView. inflate
 * creates the root and calls bind, which returns a holder only if that RecyclerView is found and
 * throws otherwise.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class ChooseInterestTagDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvInterest;

    /**
     * Reached only through bind, after rvInterest has been found.
     */
    private ChooseInterestTagDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvInterest) {
        this.rootView = rootView;
        this.rvInterest = rvInterest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseInterestTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseInterestTagDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching with a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.choose_interest_tag_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseInterestTagDialogBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view's ID.
        int id;
        missingId: {
            id = 2131366154;
            // Only the root's descendants are searched, and a view of another class under this ID
            // throws ClassCastException.
            RecyclerView rvInterest = ViewBindings.findChildViewById(rootView, id);
            if (rvInterest == null) {
                break missingId;
            }

            // The root must be a LinearLayout for the cast to succeed.
            return new ChooseInterestTagDialogBinding((LinearLayout) rootView, rvInterest);
        }
        // Only one lookup can fail, so a failure always names rvInterest's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
