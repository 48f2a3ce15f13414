/*
 * Binds the item_convene_task layout, a ConstraintLayout root holding three text views, an icon
 * and a right-side frame container, to typed fields. Both inflate overloads lead to bind. bind
 * resolves the six ids in a fixed order and returns a binding with no null field, or throws naming
 * the first id it could not find.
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

public final class ItemConveneTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed TextView, so whatever element carries btn_receive must be a TextView or a subclass
     * such as Button.
     */
    @NonNull
    public final TextView btnReceive;

    /**
     * Typed FrameLayout, so the lookup fails with ClassCastException if the element with
     * fl_right_container is some other ViewGroup.
     */
    @NonNull
    public final FrameLayout flRightContainer;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTitle;

    private ItemConveneTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnReceive,
            @NonNull FrameLayout flRightContainer, @NonNull ImageView ivIcon, @NonNull TextView tvDesc,
            @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnReceive = btnReceive;
        this.flRightContainer = flRightContainer;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConveneTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot build LayoutParams, so it ignores the root's layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConveneTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_convene_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConveneTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed check breaks out with id set to the view just searched for, so later ids are
        // not searched. If tv_desc and tv_title were both absent, the message would name tv_desc
        // because it is checked first.
        missingId: {
            id = R.id.btn_receive;
            TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
            if (btnReceive == null) {
                break missingId;
            }

            id = R.id.fl_right_container;
            FrameLayout flRightContainer = ViewBindings.findChildViewById(rootView, id);
            if (flRightContainer == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when all six lookups found a view; the root cast fails with
            // ClassCastException unless the root is a ConstraintLayout.
            return new ItemConveneTaskBinding((ConstraintLayout) rootView, btnReceive, flRightContainer,
                    ivIcon, tvDesc, tvInfo, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
