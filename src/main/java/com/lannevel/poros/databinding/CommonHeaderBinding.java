/*
 * Binds the views of common_header, whose root is a RelativeLayout. inflate builds that root and
 * passes it to bind. bind finds four children by ID, exposes the root itself as the root field,
 * and builds the holder only if every child is present. Otherwise it throws naming the first
 * missing one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class CommonHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLeft;

    /**
     * Same object as rootView, because bind takes it from the root cast rather than a lookup.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewTitleLine;

    private CommonHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
            @NonNull RelativeLayout root, @NonNull TextView tvRight, @NonNull TextView tvTitle,
            @NonNull View viewTitleLine) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.root = root;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.viewTitleLine = viewTitleLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the header root itself is returned; a true attachToParent
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.common_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonHeaderBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with id set to the missing view's ID.
        int id;
        missingId: {
            // iv_left, tv_right and tv_title come from the app's R, while viewTitleLine uses an
            // integer literal; each lookup needs the layout to use that exact ID.
            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            // The cast happens after ivLeft is found, so a root with ivLeft missing reports the
            // missing view, and a root of the wrong type otherwise throws ClassCastException here.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131369247;
            View viewTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleLine == null) {
                break missingId;
            }

            // rootView and root receive the same object, so getRoot() and root return one view.
            return new CommonHeaderBinding((RelativeLayout) rootView, ivLeft, root, tvRight, tvTitle,
                    viewTitleLine);
        }
        // For example, if only viewTitleLine is absent, three lookups pass and this names
        // viewTitleLine's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
