/*
 * Binds a layout with a SmartRefreshLayout, a CustomHeader, a PageLoadingView and a RecyclerView
 * under a LinearLayout root into one object of typed references. inflate inflates the layout and
 * passes the root to bind. bind looks up four ids in order, reuses the root for rlContainer, and
 * throws with the first missing id's name instead of returning a partial binding.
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
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.widgets.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIntimateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout containerIntimate;

    @NonNull
    public final CustomHeader headTitle;

    @NonNull
    public final PageLoadingView pageLoadingView;

    /**
     * Same object as the root: bind assigns the root here rather than looking up an id, so it
     * never causes a missing-view error.
     */
    @NonNull
    public final LinearLayout rlContainer;

    @NonNull
    public final RecyclerView rvMessageList;

    private ActivityIntimateBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout containerIntimate, @NonNull CustomHeader headTitle,
            @NonNull PageLoadingView pageLoadingView, @NonNull LinearLayout rlContainer,
            @NonNull RecyclerView rvMessageList) {
        this.rootView = rootView;
        this.containerIntimate = containerIntimate;
        this.headTitle = headTitle;
        this.pageLoadingView = pageLoadingView;
        this.rlContainer = rlContainer;
        this.rvMessageList = rvMessageList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntimateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntimateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only sets the root's layout params; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_intimate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntimateBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block to the exception below, skipping construction.
        missingId: {
            id = R.id.container_intimate;
            SmartRefreshLayout containerIntimate = ViewBindings.findChildViewById(rootView, id);
            if (containerIntimate == null) {
                break missingId;
            }

            id = R.id.head_title;
            CustomHeader headTitle = ViewBindings.findChildViewById(rootView, id);
            if (headTitle == null) {
                break missingId;
            }

            id = R.id.page_loading_view;
            PageLoadingView pageLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (pageLoadingView == null) {
                break missingId;
            }

            // Cast of the root itself; a root that is not a LinearLayout throws ClassCastException
            // here, after three lookups have already succeeded.
            LinearLayout rlContainer = (LinearLayout) rootView;

            id = R.id.rv_message_list;
            RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
            if (rvMessageList == null) {
                break missingId;
            }

            return new ActivityIntimateBinding((LinearLayout) rootView, containerIntimate,
                    headTitle, pageLoadingView, rlContainer, rvMessageList);
        }
        // id holds the last id assigned before the break; if both head_title and rv_message_list
        // are absent, head_title is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
