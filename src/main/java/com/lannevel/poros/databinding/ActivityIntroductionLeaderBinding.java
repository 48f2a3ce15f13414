/*
 * Binds a ConstraintLayout-rooted layout holding a CustomHeader, a background image and two text
 * views into final typed references. The inflate methods inflate the layout and hand its root to
 * bind, which looks up the four ids in turn and either returns the binding or throws, naming the
 * first id not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityIntroductionLeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomHeader header;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final TextView tvApplyLeader;

    @NonNull
    public final TextView tvExchangeCoin;

    /**
     * Private, so only bind creates instances, and only after all four lookups succeed.
     */
    private ActivityIntroductionLeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomHeader header, @NonNull ImageView imgBg,
            @NonNull TextView tvApplyLeader, @NonNull TextView tvExchangeCoin) {
        this.rootView = rootView;
        this.header = header;
        this.imgBg = imgBg;
        this.tvApplyLeader = tvApplyLeader;
        this.tvExchangeCoin = tvExchangeCoin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroductionLeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root keeps no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroductionLeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs layout params only; addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_introduction_leader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroductionLeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed check jump straight to the error path, with id still
        // set to the failing id.
        missingId: {
            id = R.id.header;
            CustomHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.tv_apply_leader;
            TextView tvApplyLeader = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyLeader == null) {
                break missingId;
            }

            id = R.id.tv_exchange_coin;
            TextView tvExchangeCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeCoin == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ActivityIntroductionLeaderBinding((ConstraintLayout) rootView, header, imgBg,
                    tvApplyLeader, tvExchangeCoin);
        }
        // Turns the numeric id into its package:id/name resource name for the message, for example
        // when img_bg is absent after header was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
