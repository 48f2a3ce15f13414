/*
 * Binds the item_union_discover_no_union layout, whose FrameLayout root holds a single required
 * text view, tv_no_union_hint. The inflate overloads feed into bind, which either returns the
 * binding or throws when that view is missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemUnionDiscoverNoUnionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvNoUnionHint;

    private ItemUnionDiscoverNoUnionBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvNoUnionHint) {
        this.rootView = rootView;
        this.tvNoUnionHint = tvNoUnionHint;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUnionDiscoverNoUnionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUnionDiscoverNoUnionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below rather than by the inflater, so attachToParent
        // true with a null parent throws there.
        View root = inflater.inflate(R.layout.item_union_discover_no_union, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUnionDiscoverNoUnionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_no_union_hint;
            TextView tvNoUnionHint = ViewBindings.findChildViewById(rootView, id);
            if (tvNoUnionHint == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a FrameLayout; getRoot returns that
            // type, not a generic View.
            return new ItemUnionDiscoverNoUnionBinding((FrameLayout) rootView, tvNoUnionHint);
        }
        // With only one lookup, a failure here always reports tv_no_union_hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
