/*
 * Binds the item_common_used_msg_list layout, a ConstraintLayout root with one text view, to a
 * typed holder. Callers get a binding from inflate or bind, and bind throws if the tv_msg view
 * cannot be found below the root.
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

public final class ItemCommonUsedMsgListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMsg;

    private ItemCommonUsedMsgListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonUsedMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonUsedMsgListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_common_used_msg_list, parent, false);
        // Attaching is done here by hand rather than by the inflater, so the returned root stays
        // the layout's own root for bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonUsedMsgListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets the single failed lookup jump straight to the error path with id
        // still set to R.id.tv_msg.
        missingId: {
            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ItemCommonUsedMsgListBinding((ConstraintLayout) rootView, tvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
