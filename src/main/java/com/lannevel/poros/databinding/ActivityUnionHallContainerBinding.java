/*
 * Wraps a layout whose root is itself the only exposed view, a FrameLayout. The inflate overloads
 * inflate and optionally attach it, then call bind. bind needs no child lookups, only a non-null
 * root of the right type.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lannevel.poros.R;

public final class ActivityUnionHallContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root for both constructor
     * arguments.
     */
    @NonNull
    public final FrameLayout container;

    private ActivityUnionHallContainerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnionHallContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnionHallContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned root as the layout's own FrameLayout, which bind
        // then casts.
        View root = inflater.inflate(R.layout.activity_union_hall_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnionHallContainerBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is just "rootView". Unlike
        // the other bindings, there is no child id to look up and report.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is done. The root view is the container, so the cast fails with
        // ClassCastException if the root is not a FrameLayout.
        FrameLayout container = (FrameLayout) rootView;

        return new ActivityUnionHallContainerBinding((FrameLayout) rootView, container);
    }
}
