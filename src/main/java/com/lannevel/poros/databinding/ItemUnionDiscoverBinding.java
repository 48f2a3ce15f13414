/*
 * Binds the item_union_discover layout, giving typed access to its eighteen child views: a
 * RoomDetailAvatarListView, two images, four linear layouts, ten text views and one plain view.
 * Either inflate overload leads into bind, which also accepts a view inflated elsewhere. bind
 * looks the children up one at a time in the same order as the fields, stopping at the first one
 * that is absent, so a returned binding has every field filled. The binding keeps these references
 * and adds no behaviour of its own; setting text, visibility or images on them is left to callers.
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
import com.lannevel.porostwo.business.union.view.RoomDetailAvatarListView;

public final class ItemUnionDiscoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view under fl_avatar_list must be of this class, or the assignment in bind throws
     * ClassCastException, because findChildViewById returns a generic type cast at the call site.
     */
    @NonNull
    public final RoomDetailAvatarListView flAvatarList;

    @NonNull
    public final ImageView ivUnionBg;

    @NonNull
    public final ImageView ivUnionIcon;

    @NonNull
    public final LinearLayout llFriendAvatarLayout;

    @NonNull
    public final LinearLayout llUnionMem;

    @NonNull
    public final LinearLayout llUnionMemNormal;

    @NonNull
    public final LinearLayout llUnionMemOnlyOnline;

    @NonNull
    public final TextView tvCpCount;

    @NonNull
    public final TextView tvFemaleCount;

    @NonNull
    public final TextView tvFemaleCountOnlyOnline;

    @NonNull
    public final TextView tvFriendCount;

    @NonNull
    public final TextView tvMaleCount;

    @NonNull
    public final TextView tvMaleCountOnlyOnline;

    @NonNull
    public final TextView tvMemCount;

    @NonNull
    public final TextView tvOnline;

    @NonNull
    public final TextView tvUnionDesc;

    @NonNull
    public final TextView tvUnionName;

    /**
     * Declared as plain View, so any view class carrying the view_online_divider id satisfies
     * bind.
     */
    @NonNull
    public final View viewOnlineDivider;

    /**
     * Parameters arrive in the same order bind looks them up; since many share a type, swapping
     * two in the call would compile yet bind the wrong views.
     */
    private ItemUnionDiscoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoomDetailAvatarListView flAvatarList, @NonNull ImageView ivUnionBg,
            @NonNull ImageView ivUnionIcon, @NonNull LinearLayout llFriendAvatarLayout,
            @NonNull LinearLayout llUnionMem, @NonNull LinearLayout llUnionMemNormal,
            @NonNull LinearLayout llUnionMemOnlyOnline, @NonNull TextView tvCpCount,
            @NonNull TextView tvFemaleCount, @NonNull TextView tvFemaleCountOnlyOnline,
            @NonNull TextView tvFriendCount, @NonNull TextView tvMaleCount,
            @NonNull TextView tvMaleCountOnlyOnline, @NonNull TextView tvMemCount,
            @NonNull TextView tvOnline, @NonNull TextView tvUnionDesc,
            @NonNull TextView tvUnionName, @NonNull View viewOnlineDivider) {
        this.rootView = rootView;
        this.flAvatarList = flAvatarList;
        this.ivUnionBg = ivUnionBg;
        this.ivUnionIcon = ivUnionIcon;
        this.llFriendAvatarLayout = llFriendAvatarLayout;
        this.llUnionMem = llUnionMem;
        this.llUnionMemNormal = llUnionMemNormal;
        this.llUnionMemOnlyOnline = llUnionMemOnlyOnline;
        this.tvCpCount = tvCpCount;
        this.tvFemaleCount = tvFemaleCount;
        this.tvFemaleCountOnlyOnline = tvFemaleCountOnlyOnline;
        this.tvFriendCount = tvFriendCount;
        this.tvMaleCount = tvMaleCount;
        this.tvMaleCountOnlyOnline = tvMaleCountOnlyOnline;
        this.tvMemCount = tvMemCount;
        this.tvOnline = tvOnline;
        this.tvUnionDesc = tvUnionDesc;
        this.tvUnionName = tvUnionName;
        this.viewOnlineDivider = viewOnlineDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params.
     */
    @NonNull
    public static ItemUnionDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUnionDiscoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater apply the root's layout params, while attaching is left
        // to the addView below so it occurs only when requested; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_union_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated view whose hierarchy contains the required ids; it neither
     * inflates nor attaches anything itself.
     */
    @NonNull
    public static ItemUnionDiscoverBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with break,
        // skipping the constructor; id is reassigned before each search so it names the view being
        // looked for.
        missingId: {
            id = R.id.fl_avatar_list;
            // The search covers rootView's descendants, and a null result means the id is absent
            // from the inflated hierarchy.
            RoomDetailAvatarListView flAvatarList = ViewBindings.findChildViewById(rootView, id);
            if (flAvatarList == null) {
                break missingId;
            }

            id = R.id.iv_union_bg;
            ImageView ivUnionBg = ViewBindings.findChildViewById(rootView, id);
            if (ivUnionBg == null) {
                break missingId;
            }

            id = R.id.iv_union_icon;
            ImageView ivUnionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUnionIcon == null) {
                break missingId;
            }

            id = R.id.ll_friend_avatar_layout;
            LinearLayout llFriendAvatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (llFriendAvatarLayout == null) {
                break missingId;
            }

            id = R.id.ll_union_mem;
            LinearLayout llUnionMem = ViewBindings.findChildViewById(rootView, id);
            if (llUnionMem == null) {
                break missingId;
            }

            id = R.id.ll_union_mem_normal;
            LinearLayout llUnionMemNormal = ViewBindings.findChildViewById(rootView, id);
            if (llUnionMemNormal == null) {
                break missingId;
            }

            id = R.id.ll_union_mem_only_online;
            LinearLayout llUnionMemOnlyOnline = ViewBindings.findChildViewById(rootView, id);
            if (llUnionMemOnlyOnline == null) {
                break missingId;
            }

            id = R.id.tv_cp_count;
            TextView tvCpCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCpCount == null) {
                break missingId;
            }

            id = R.id.tv_female_count;
            TextView tvFemaleCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFemaleCount == null) {
                break missingId;
            }

            id = R.id.tv_female_count_only_online;
            TextView tvFemaleCountOnlyOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvFemaleCountOnlyOnline == null) {
                break missingId;
            }

            id = R.id.tv_friend_count;
            TextView tvFriendCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendCount == null) {
                break missingId;
            }

            id = R.id.tv_male_count;
            TextView tvMaleCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMaleCount == null) {
                break missingId;
            }

            id = R.id.tv_male_count_only_online;
            TextView tvMaleCountOnlyOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvMaleCountOnlyOnline == null) {
                break missingId;
            }

            id = R.id.tv_mem_count;
            TextView tvMemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMemCount == null) {
                break missingId;
            }

            id = R.id.tv_online;
            TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvOnline == null) {
                break missingId;
            }

            id = R.id.tv_union_desc;
            TextView tvUnionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvUnionDesc == null) {
                break missingId;
            }

            id = R.id.tv_union_name;
            TextView tvUnionName = ViewBindings.findChildViewById(rootView, id);
            if (tvUnionName == null) {
                break missingId;
            }

            // The divider is the last lookup, so a layout missing both it and an earlier view
            // reports the earlier one.
            id = R.id.view_online_divider;
            View viewOnlineDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewOnlineDivider == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the root cast throws
            // ClassCastException if the layout's top view is not a ConstraintLayout, and here that
            // check comes after all lookups.
            return new ItemUnionDiscoverBinding((ConstraintLayout) rootView, flAvatarList, ivUnionBg,
                    ivUnionIcon, llFriendAvatarLayout, llUnionMem, llUnionMemNormal,
                    llUnionMemOnlyOnline, tvCpCount, tvFemaleCount, tvFemaleCountOnlyOnline,
                    tvFriendCount, tvMaleCount, tvMaleCountOnlyOnline, tvMemCount, tvOnline,
                    tvUnionDesc, tvUnionName, viewOnlineDivider);
        }
        // For example, if every view up to tv_online is found but tv_union_desc is not, id equals
        // R.id.tv_union_desc here and the message ends in id/tv_union_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
