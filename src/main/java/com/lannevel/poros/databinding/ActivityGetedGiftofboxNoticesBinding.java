/*
 * Wraps the notices layout, whose root is a StatusBarHeightLinearLayout holding one RecyclerView,
 * as a typed binding. The inflate methods inflate the layout and pass its root to bind, which
 * looks up the list by id and throws, naming the id, if it is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.StatusBarHeightLinearLayout;

public final class ActivityGetedGiftofboxNoticesBinding implements ViewBinding {
    @NonNull
    private final StatusBarHeightLinearLayout rootView;

    @NonNull
    public final RecyclerView rvNotices;

    private ActivityGetedGiftofboxNoticesBinding(@NonNull StatusBarHeightLinearLayout rootView,
            @NonNull RecyclerView rvNotices) {
        this.rootView = rootView;
        this.rvNotices = rvNotices;
    }

    @Override
    @NonNull
    public StatusBarHeightLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetedGiftofboxNoticesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetedGiftofboxNoticesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true it must be
        // non-null, since addView is called on it next.
        View root = inflater.inflate(R.layout.activity_geted_giftofbox_notices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGetedGiftofboxNoticesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_notices;
            RecyclerView rvNotices = ViewBindings.findChildViewById(rootView, id);
            if (rvNotices == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // StatusBarHeightLinearLayout.
            return new ActivityGetedGiftofboxNoticesBinding((StatusBarHeightLinearLayout) rootView,
                    rvNotices);
        }
        // Reached only when rv_notices is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
