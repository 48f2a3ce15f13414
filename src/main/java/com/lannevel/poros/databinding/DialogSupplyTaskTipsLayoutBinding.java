/*
 * Binds the dialog_supply_task_tips_layout layout: an ImageView and a TextView inside a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks up iv_top
 * and then tv_msg by id, and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id's resource.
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

public final class DialogSupplyTaskTipsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tvMsg;

    private DialogSupplyTaskTipsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTop, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSupplyTaskTipsLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets every failed lookup jump to the single error path, with id
        // recording which view was missing. For example, a missing tv_msg leaves id as
        // R.id.tv_msg.
        missingId: {
            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // The root cast happens last, after both children are found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new DialogSupplyTaskTipsLayoutBinding((ConstraintLayout) rootView, ivTop, tvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSupplyTaskTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSupplyTaskTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is left to addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_supply_task_tips_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
