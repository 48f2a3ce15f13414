/*
 * Binds the item_union_family_entrance layout, exposing a UnionImageTextView and a plain View next
 * to its ConstraintLayout root. inflate builds the hierarchy and hands it to bind; bind can also
 * wrap a view inflated elsewhere. Both children are required, and bind throws naming the first one
 * it cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.union.view.UnionImageTextView;

public final class ItemUnionFamilyEntranceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UnionImageTextView familyEntrance;

    /**
     * Held as a plain View, so bind accepts whatever view class carries
     * view_new_msg_indicator_left.
     */
    @NonNull
    public final View viewNewMsgIndicatorLeft;

    private ItemUnionFamilyEntranceBinding(@NonNull ConstraintLayout rootView,
            @NonNull UnionImageTextView familyEntrance, @NonNull View viewNewMsgIndicatorLeft) {
        this.rootView = rootView;
        this.familyEntrance = familyEntrance;
        this.viewNewMsgIndicatorLeft = viewNewMsgIndicatorLeft;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUnionFamilyEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUnionFamilyEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; adding happens only in the branch below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_union_family_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUnionFamilyEntranceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run family_entrance first, so if both views are missing the exception names
        // family_entrance.
        missingId: {
            id = R.id.family_entrance;
            UnionImageTextView familyEntrance = ViewBindings.findChildViewById(rootView, id);
            if (familyEntrance == null) {
                break missingId;
            }

            id = R.id.view_new_msg_indicator_left;
            View viewNewMsgIndicatorLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewNewMsgIndicatorLeft == null) {
                break missingId;
            }

            return new ItemUnionFamilyEntranceBinding((ConstraintLayout) rootView, familyEntrance,
                    viewNewMsgIndicatorLeft);
        }
        // getResourceName maps the failed id to its package:id/name form, for instance ending in
        // id/view_new_msg_indicator_left when only the second view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
