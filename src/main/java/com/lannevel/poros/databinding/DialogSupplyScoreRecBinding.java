/*
 * Gives typed access to the two TextViews of the dialog_supply_score_rec layout, btn and tv_score,
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks btn
 * and then tv_score, and either returns the binding or throws a NullPointerException with the
 * resource name of the first id that was not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogSupplyScoreRecBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final TextView tvScore;

    private DialogSupplyScoreRecBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
            @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.btn = btn;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSupplyScoreRecBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If both views are absent, id is still R.id.btn when the block exits, so only btn is
        // reported.
        missingId: {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. It fails with ClassCastException if the root
            // is not a ConstraintLayout.
            return new DialogSupplyScoreRecBinding((ConstraintLayout) rootView, btn, tvScore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSupplyScoreRecBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not turned into layout params. The
        // container that later receives getRoot() must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSupplyScoreRecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. When attachToParent is true, addView adds the root
        // afterwards, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.dialog_supply_score_rec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
