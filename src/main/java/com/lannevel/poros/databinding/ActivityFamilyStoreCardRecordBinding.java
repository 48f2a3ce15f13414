/*
 * Holds typed references to four child views of one layout (a SmartRefreshLayout, a CustomHeader,
 * a RecyclerView and a PageLoadingView) under a ConstraintLayout root. An instance comes either
 * from inflate, which builds the view tree and hands it to bind, or from passing an existing tree
 * straight to bind. bind looks each child up in a fixed order and either returns a filled binding
 * or throws, so every public field is non-null once an instance exists.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.widgets.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and all fields are
 * final.
 */
public final class ActivityFamilyStoreCardRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout container;

    @NonNull
    public final CustomHeader customHeader;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final PageLoadingView pageLoadingView;

    private ActivityFamilyStoreCardRecordBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull SmartRefreshLayout container, @NonNull CustomHeader customHeader,
                                                 @NonNull RecyclerView list, @NonNull PageLoadingView pageLoadingView) {
        this.rootView = rootView;
        this.container = container;
        this.customHeader = customHeader;
        this.list = list;
        this.pageLoadingView = pageLoadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyStoreCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyStoreCardRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent while passing false lets the root take layout params from
        // that parent without being added to it yet; adding is left to the step below.
        View root = inflater.inflate(R.layout.activity_family_store_card_record, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because this call is made
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyStoreCardRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each break leaves id holding the lookup that just failed, so the code after the block
        // names the first missing view in this order; for example, with container and customHeader
        // found but list absent, id is R.id.list when the message is built.
        missingId: {
            id = R.id.container;
            SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362796;
            CustomHeader customHeader = ViewBindings.findChildViewById(rootView, id);
            if (customHeader == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = 2131365664;
            PageLoadingView pageLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (pageLoadingView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here rather than the exception below.
            return new ActivityFamilyStoreCardRecordBinding((ConstraintLayout) rootView, container,
                    customHeader, list, pageLoadingView);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
