/*
 * Binds the item_union_family_stuff layout, whose LinearLayout root contains four required
 * UnionImageTextViewVertical children: family_honor_rank, family_night_activity, family_notice and
 * family_warehouse. Both inflate overloads end in bind, and bind also wraps a view inflated
 * elsewhere. bind resolves the four ids in that order and returns a binding only after every one
 * is found; otherwise it throws a NullPointerException naming the first gap.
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

public final class ItemUnionFamilyStuffBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All four fields share one type, so only the ids decide which view lands in which field, and
     * the constructor argument order must match the bind call.
     */
    @NonNull
    public final UnionImageTextViewVertical familyHonorRank;

    @NonNull
    public final UnionImageTextViewVertical familyNightActivity;

    @NonNull
    public final UnionImageTextViewVertical familyNotice;

    @NonNull
    public final UnionImageTextViewVertical familyWarehouse;

    private ItemUnionFamilyStuffBinding(@NonNull LinearLayout rootView,
            @NonNull UnionImageTextViewVertical familyHonorRank,
            @NonNull UnionImageTextViewVertical familyNightActivity,
            @NonNull UnionImageTextViewVertical familyNotice,
            @NonNull UnionImageTextViewVertical familyWarehouse) {
        this.rootView = rootView;
        this.familyHonorRank = familyHonorRank;
        this.familyNightActivity = familyNightActivity;
        this.familyNotice = familyNotice;
        this.familyWarehouse = familyWarehouse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUnionFamilyStuffBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params from a parent are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUnionFamilyStuffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below; calling with attachToParent true and a null
        // parent throws at that call.
        View root = inflater.inflate(R.layout.item_union_family_stuff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUnionFamilyStuffBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id, so on a break id names the missing view: with honor
        // rank and night activity found but family_notice absent, the message ends in
        // id/family_notice.
        missingId: {
            id = R.id.family_honor_rank;
            UnionImageTextViewVertical familyHonorRank = ViewBindings.findChildViewById(rootView, id);
            if (familyHonorRank == null) {
                break missingId;
            }

            id = R.id.family_night_activity;
            UnionImageTextViewVertical familyNightActivity = ViewBindings.findChildViewById(rootView, id);
            if (familyNightActivity == null) {
                break missingId;
            }

            id = R.id.family_notice;
            UnionImageTextViewVertical familyNotice = ViewBindings.findChildViewById(rootView, id);
            if (familyNotice == null) {
                break missingId;
            }

            id = R.id.family_warehouse;
            UnionImageTextViewVertical familyWarehouse = ViewBindings.findChildViewById(rootView, id);
            if (familyWarehouse == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new ItemUnionFamilyStuffBinding((LinearLayout) rootView, familyHonorRank,
                    familyNightActivity, familyNotice, familyWarehouse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
