/*
 * Binds the view_voice_nine_group_item layout to nine typed child views, among them a RecyclerView
 * and a Lottie animation view. There is a single inflate, and it always puts the inflated views
 * straight into the given parent. bind then searches that parent, so the binding's root is the
 * parent and not a view of its own. bind either finds all nine children or throws, naming the
 * first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;

public final class ViewVoiceNineGroupItemBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind was given; after inflate it is the
     * parent ViewGroup.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivAnchorAvatar;

    @NonNull
    public final ImageView ivGuestAvatar;

    @NonNull
    public final TextView joinNumberTv;

    @NonNull
    public final RecyclerView joinedAvatarRv;

    @NonNull
    public final LottieAnimationView laVoiceAnim;

    @NonNull
    public final TextView tvAnchorName;

    @NonNull
    public final TextView tvHotValue;

    @NonNull
    public final TextView tvMemberCnt;

    @NonNull
    public final TextView tvTitle;

    private ViewVoiceNineGroupItemBinding(@NonNull View rootView,
            @NonNull ImageView ivAnchorAvatar, @NonNull ImageView ivGuestAvatar,
            @NonNull TextView joinNumberTv, @NonNull RecyclerView joinedAvatarRv,
            @NonNull LottieAnimationView laVoiceAnim, @NonNull TextView tvAnchorName,
            @NonNull TextView tvHotValue, @NonNull TextView tvMemberCnt, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAnchorAvatar = ivAnchorAvatar;
        this.ivGuestAvatar = ivGuestAvatar;
        this.joinNumberTv = joinNumberTv;
        this.joinedAvatarRv = joinedAvatarRv;
        this.laVoiceAnim = laVoiceAnim;
        this.tvAnchorName = tvAnchorName;
        this.tvHotValue = tvHotValue;
        this.tvMemberCnt = tvMemberCnt;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required: there is no overload without one and no attachToParent flag, because the
     * inflated views are always added into parent.
     */
    @NonNull
    public static ViewVoiceNineGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checks the non-null annotation at run time, so a null parent fails at once, with
        // "parent" as the message, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent whenever parent is non-null, so the new
        // views become children of parent; the returned view is not used.
        inflater.inflate(R.layout.view_voice_nine_group_item, parent);
        // The lookups search under parent itself, so parent is the view that getRoot will return.
        return bind(parent);
    }

    /**
     * Accepts any View, not only one from inflate. The nine lookups run in field order and the
     * first null breaks out of the block; for example, a missing joined_avatar_rv stops the search
     * at the fourth id.
     */
    @NonNull
    public static ViewVoiceNineGroupItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.iv_anchor_avatar;
            ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAnchorAvatar == null) {
                break missingId;
            }

            id = R.id.iv_guest_avatar;
            ImageView ivGuestAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivGuestAvatar == null) {
                break missingId;
            }

            id = R.id.join_number_tv;
            TextView joinNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (joinNumberTv == null) {
                break missingId;
            }

            id = R.id.joined_avatar_rv;
            RecyclerView joinedAvatarRv = ViewBindings.findChildViewById(rootView, id);
            if (joinedAvatarRv == null) {
                break missingId;
            }

            id = R.id.la_voice_anim;
            LottieAnimationView laVoiceAnim = ViewBindings.findChildViewById(rootView, id);
            if (laVoiceAnim == null) {
                break missingId;
            }

            id = R.id.tv_anchor_name;
            TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
            if (tvAnchorName == null) {
                break missingId;
            }

            id = R.id.tv_hot_value;
            TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHotValue == null) {
                break missingId;
            }

            id = R.id.tv_member_cnt;
            TextView tvMemberCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCnt == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is not cast here, so a root of any View type is accepted.
            return new ViewVoiceNineGroupItemBinding(rootView, ivAnchorAvatar, ivGuestAvatar,
                    joinNumberTv, joinedAvatarRv, laVoiceAnim, tvAnchorName, tvHotValue, tvMemberCnt,
                    tvTitle);
        }
        // Turns the stored id into its resource name so the error names the view, for example
        // ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
