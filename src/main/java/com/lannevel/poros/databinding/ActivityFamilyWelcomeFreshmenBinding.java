/*
 * Binds three child views (two ImageViews and a RecyclerView) under a ConstraintLayout root.
 * inflate creates the tree and forwards it to bind, and bind also works on a tree inflated
 * elsewhere. bind searches for each child in a fixed order and throws on the first one it cannot
 * find, so a returned instance has every field set.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

/**
 * Instances come only from bind via the private constructor, and their references never change.
 */
public final class ActivityFamilyWelcomeFreshmenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final RecyclerView rvFreshmenList;

    private ActivityFamilyWelcomeFreshmenBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView ivClose, @NonNull ImageView ivHead,
                                                 @NonNull RecyclerView rvFreshmenList) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.rvFreshmenList = rvFreshmenList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyWelcomeFreshmenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyWelcomeFreshmenBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching waits for
        // the check below.
        View root = inflater.inflate(R.layout.activity_family_welcome_freshmen, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyWelcomeFreshmenBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If iv_close is found but iv_head is not, the break leaves id at R.id.iv_head and the
        // exception names it; rv_freshmen_list is then never searched.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.rv_freshmen_list;
            RecyclerView rvFreshmenList = ViewBindings.findChildViewById(rootView, id);
            if (rvFreshmenList == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; a different root type throws
            // ClassCastException.
            return new ActivityFamilyWelcomeFreshmenBinding((ConstraintLayout) rootView, ivClose, ivHead,
                    rvFreshmenList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so a layout lacking any required view
        // fails at bind time and callers need no try block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
