/*
 * Turns the inflated match layout into one object of typed view references, so callers reach its
 * twelve looked-up child views and the root without repeated findViewById calls. Both inflate
 * methods inflate the layout and pass its root to bind, and bind can also be called on a tree
 * already inflated from that layout. bind resolves every id in a fixed order and builds the object
 * only when all are found; otherwise it throws, naming the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityGameMatchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgRadar;

    /**
     * Not looked up by id: bind assigns the root here, so this field and getRoot() return the same
     * object.
     */
    @NonNull
    public final ConstraintLayout hallContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLeftHead;

    @NonNull
    public final ImageView ivMini;

    @NonNull
    public final ImageView ivRadar;

    @NonNull
    public final ImageView ivRightHead;

    @NonNull
    public final LinearLayout llMatch;

    @NonNull
    public final ConstraintLayout rlHead;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvLeftNick;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWaitTips;

    /**
     * Private, so only bind builds instances, after every lookup has passed its null check.
     */
    private ActivityGameMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgRadar,
            @NonNull ConstraintLayout hallContainer, @NonNull ImageView ivClose,
            @NonNull ImageView ivLeftHead, @NonNull ImageView ivMini, @NonNull ImageView ivRadar,
            @NonNull ImageView ivRightHead, @NonNull LinearLayout llMatch,
            @NonNull ConstraintLayout rlHead, @NonNull TextView tvCountDown,
            @NonNull TextView tvLeftNick, @NonNull TextView tvTitle, @NonNull TextView tvWaitTips) {
        this.rootView = rootView;
        this.bgRadar = bgRadar;
        this.hallContainer = hallContainer;
        this.ivClose = ivClose;
        this.ivLeftHead = ivLeftHead;
        this.ivMini = ivMini;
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

    /**
     * No parent is given, so the root gets no container layout params and stays unattached.
     */
    @NonNull
    public static ActivityGameMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the root take its layout params from it; attaching stays false
        // here and is done next, so the root, not the parent, is returned.
        View root = inflater.inflate(R.layout.activity_game_match, parent, false);
        // With attachToParent true the parent must be non-null, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required child in a fixed order and either returns a full binding or throws;
     * nothing is built on partial success.
     */
    @NonNull
    public static ActivityGameMatchBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that came back null.
        int id;
        missingId: {
            id = R.id.bg_radar;
            ImageView bgRadar = ViewBindings.findChildViewById(rootView, id);
            if (bgRadar == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout, before
            // any later lookup runs.
            ConstraintLayout hallContainer = (ConstraintLayout) rootView;

            id = R.id.iv_close;
            // The generic lookup casts its result to ImageView here, so a view of another type
            // under this id throws ClassCastException rather than reaching the null check.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_left_head;
            ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftHead == null) {
                break missingId;
            }

            id = R.id.iv_mini;
            ImageView ivMini = ViewBindings.findChildViewById(rootView, id);
            if (ivMini == null) {
                break missingId;
            }

            id = R.id.iv_radar;
            ImageView ivRadar = ViewBindings.findChildViewById(rootView, id);
            if (ivRadar == null) {
                break missingId;
            }

            id = R.id.iv_right_head;
            ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
            if (ivRightHead == null) {
                break missingId;
            }

            id = R.id.ll_match;
            LinearLayout llMatch = ViewBindings.findChildViewById(rootView, id);
            if (llMatch == null) {
                break missingId;
            }

            id = R.id.rl_head;
            ConstraintLayout rlHead = ViewBindings.findChildViewById(rootView, id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_left_nick;
            TextView tvLeftNick = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftNick == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wait_tips;
            TextView tvWaitTips = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitTips == null) {
                break missingId;
            }

            return new ActivityGameMatchBinding((ConstraintLayout) rootView, bgRadar,
                    hallContainer, ivClose, ivLeftHead, ivMini, ivRadar, ivRightHead, llMatch,
                    rlHead, tvCountDown, tvLeftNick, tvTitle, tvWaitTips);
        }
        // Only the first missing view in lookup order is reported: if both iv_mini and tv_title
        // are absent, id holds R.id.iv_mini and the message names it in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
