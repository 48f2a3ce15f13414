/*
 * Binds the item_union_header layout, giving typed access to its two UnionImageTextViewVertical
 * children, union_honor and union_notice, under a LinearLayout root. Callers go through inflate,
 * which ends in bind, or call bind on a view they already hold. bind returns only when both
 * children exist.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.union.view.UnionImageTextViewVertical;

public final class ItemUnionHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UnionImageTextViewVertical unionHonor;

    @NonNull
    public final UnionImageTextViewVertical unionNotice;

    private ItemUnionHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull UnionImageTextViewVertical unionHonor,
            @NonNull UnionImageTextViewVertical unionNotice) {
        this.rootView = rootView;
        this.unionHonor = unionHonor;
        this.unionNotice = unionNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUnionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUnionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attaching is done by the addView
        // below, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_union_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUnionHeaderBinding bind(@NonNull View rootView) {
        int id;
        // union_honor is searched first, so when both views are missing the error names
        // union_honor; id is kept current so the throw below can report the right one.
        missingId: {
            id = R.id.union_honor;
            UnionImageTextViewVertical unionHonor = ViewBindings.findChildViewById(rootView, id);
            if (unionHonor == null) {
                break missingId;
            }

            id = R.id.union_notice;
            UnionImageTextViewVertical unionNotice = ViewBindings.findChildViewById(rootView, id);
            if (unionNotice == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new ItemUnionHeaderBinding((LinearLayout) rootView, unionHonor, unionNotice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
