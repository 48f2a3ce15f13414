/*
 * Binds the activity_exchange_point_record layout, rooted at a ConstraintLayout, into three
 * fields: a CustomHeader, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and
 * passes its root to bind. bind looks the three children up in that order and constructs the
 * binding only when all are found; otherwise it throws, naming the first missing id.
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

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityExchangePointRecordBinding implements ViewBinding {
    @NonNull
    public final CustomHeader headTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Private and returned by getRoot; bind casts the root to ConstraintLayout, so any other root
     * type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityExchangePointRecordBinding(@NonNull ConstraintLayout rootView, @NonNull CustomHeader headTitle, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.headTitle = headTitle;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityExchangePointRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangePointRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToRoot is false so that the returned view
        // is the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_exchange_point_record, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangePointRecordBinding bind(@NonNull View rootView) {
        int id;
        // All three children use numeric literal ids, each repeated in the else branch that
        // reports it. If the header is found but the recycler view is not, id takes the recycler's
        // literal and the refresh layout is never looked up.
        CustomHeader headTitle = (CustomHeader) ViewBindings.findChildViewById(rootView, 2131363600);
        if (headTitle != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131365918);
            if (recyclerView != null) {
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, 2131365944);
                if (refreshLayout != null) {
                    return new ActivityExchangePointRecordBinding((ConstraintLayout) rootView, headTitle, recyclerView, refreshLayout);
                }
                id = 2131365944;
            } else {
                id = 2131365918;
            }
        } else {
            id = 2131363600;
        }
        // Turns the failed id into its resource name for the exception message; getResourceName
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
