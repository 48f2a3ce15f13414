/*
 * Binds the activity_exchange_record layout, rooted at a LinearLayout, into a nested
 * EmptyResultBinding and a RecyclerView. bind finds the empty view first, wraps it with
 * EmptyResultBinding.bind, then finds the RecyclerView. A missing view throws with its resource
 * name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class ActivityExchangeRecordBinding implements ViewBinding {
    /**
     * Holds a binding rather than a View, so the views inside the empty view are reached through
     * this object's own fields.
     */
    @NonNull
    public final EmptyResultBinding emptyView;
    @NonNull
    public final RecyclerView rcRecord;
    @NonNull
    private final LinearLayout rootView;

    private ActivityExchangeRecordBinding(@NonNull LinearLayout rootView, @NonNull EmptyResultBinding emptyView, @NonNull RecyclerView rcRecord) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.rcRecord = rcRecord;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_exchange_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeRecordBinding bind(@NonNull View rootView) {
        int id;
        // Looked up as a plain View because it is handed to EmptyResultBinding.bind instead of
        // being stored directly.
        View emptyView = ViewBindings.findChildViewById(rootView, 2131362948);
        if (emptyView != null) {
            // The nested bind runs before the rcRecord lookup, so any failure it raises comes
            // before a missing rcRecord could be reported.
            EmptyResultBinding binding_emptyView = EmptyResultBinding.bind(emptyView);
            RecyclerView rcRecord = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131365862);
            if (rcRecord != null) {
                // Reached only when both lookups succeed; the root is cast to LinearLayout here,
                // which throws ClassCastException for any other root type.
                return new ActivityExchangeRecordBinding((LinearLayout) rootView, binding_emptyView, rcRecord);
            }
            id = 2131365862;
        } else {
            id = 2131362948;
        }
        // Resolves the failed id to its resource name for the message; an id unknown to these
        // resources makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
