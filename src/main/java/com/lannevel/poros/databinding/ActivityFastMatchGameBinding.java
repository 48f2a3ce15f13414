/*
 * Binds twelve view references under a ConstraintLayout root: eleven children found by ID and
 * hallContainer, which is the root itself. inflate builds the tree and passes it to bind, and bind
 * can also take an existing tree. bind resolves the children in a fixed order, takes hallContainer
 * straight from the root, and throws on the first child it cannot find, so a returned binding has
 * every field non-null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

/**
 * The constructor is private, so instances come only from bind after every lookup succeeds.
 */
public final class ActivityFastMatchGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgRadar;

    /**
     * bind sets hallContainer to the same object that getRoot returns, so changes made through
     * either one affect a single view.
     */
    @NonNull
    public final ConstraintLayout hallContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLeftHead;

    @NonNull
    public final ImageView ivRadar;

    @NonNull
    public final ImageView ivRightHead;

    /**
     * llMatch must be a LinearLayout and rlHead a RelativeLayout in the layout, otherwise the
     * typed assignments in bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout llMatch;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvLeftNick;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWaitTips;

    /**
     * The root and hallContainer are separate parameters, but bind passes the same view for both.
     */
    private ActivityFastMatchGameBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView bgRadar,
                                         @NonNull ConstraintLayout hallContainer,
                                         @NonNull ImageView ivBack, @NonNull ImageView ivLeftHead,
                                         @NonNull ImageView ivRadar, @NonNull ImageView ivRightHead,
                                         @NonNull LinearLayout llMatch, @NonNull RelativeLayout rlHead,
                                         @NonNull TextView tvCountDown, @NonNull TextView tvLeftNick,
                                         @NonNull TextView tvTitle, @NonNull TextView tvWaitTips) {
        this.rootView = rootView;
        this.bgRadar = bgRadar;
        this.hallContainer = hallContainer;
        this.ivBack = ivBack;
        this.ivLeftHead = ivLeftHead;
        this.ivRadar = ivRadar;
        this.ivRightHead = ivRightHead;
        this.llMatch = llMatch;
        this.rlHead = rlHead;
        this.tvCountDown = tvCountDown;
        this.tvLeftNick = tvLeftNick;
        this.tvTitle = tvTitle;
        this.tvWaitTips = tvWaitTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFastMatchGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing supplies layout params for the root until the caller adds it to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFastMatchGameBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with false gives the root layout params from the parent but leaves
        // attaching to the check below.
        View root = inflater.inflate(R.layout.activity_fast_match_game, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFastMatchGameBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out with id left at the ID just tried; for example, if
        // bgRadar, ivBack and ivLeftHead are found but the ivRadar lookup returns null, id holds
        // that lookup's ID and the message names it, while the later views are never searched.
        missingId: {
            id = 2131362090;
            ImageView bgRadar = ViewBindings.findChildViewById(rootView, id);
            if (bgRadar == null) {
                break missingId;
            }

            // The root view itself doubles as the hall container.
            ConstraintLayout hallContainer = (ConstraintLayout) rootView;

            // hallContainer needed no lookup because findChildViewById searches only the root's
            // descendants and could never return the root; for the same reason that step has no
            // null check and cannot break out.
            id = 2131363935;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = 2131364096;
            ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftHead == null) {
                break missingId;
            }

            id = 2131364161;
            ImageView ivRadar = ViewBindings.findChildViewById(rootView, id);
            if (ivRadar == null) {
                break missingId;
            }

            id = 2131364200;
            ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
            if (ivRightHead == null) {
                break missingId;
            }

            id = R.id.llMatch;
            LinearLayout llMatch = ViewBindings.findChildViewById(rootView, id);
            if (llMatch == null) {
                break missingId;
            }

            id = 2131366042;
            // The found view is cast to RelativeLayout on assignment, so a different view class
            // with this ID throws ClassCastException rather than reaching the break.
            RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
            if (rlHead == null) {
                break missingId;
            }

            id = 2131367531;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = 2131367714;
            TextView tvLeftNick = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftNick == null) {
                break missingId;
            }

            id = 2131368037;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131368112;
            TextView tvWaitTips = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitTips == null) {
                break missingId;
            }

            // The root is cast again here and also passed as hallContainer, so both references
            // point to the same ConstraintLayout.
            return new ActivityFastMatchGameBinding((ConstraintLayout) rootView, bgRadar, hallContainer,
                    ivBack, ivLeftHead, ivRadar, ivRightHead, llMatch, rlHead, tvCountDown, tvLeftNick,
                    tvTitle, tvWaitTips);
        }
        // getResourceName converts the failed ID into its full resource name, which is appended to
        // the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
