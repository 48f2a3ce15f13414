/*
 * Binds a ConstraintLayout-rooted layout to nine typed child views found by id beneath the root,
 * among them a PAG-backed image, a tag text view and a constraint Group. The inflate overloads
 * create the layout and optionally attach it, then hand it to bind. bind looks up each child in a
 * fixed order and either builds the holder or throws, naming the first child it could not find.
 * Every field is final and set once in the private constructor.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;
import com.lannevel.porostwo.widgets.BgPAGImageView;
import com.lannevel.porostwo.widgets.TagTextView;

public final class FamilyItemChatroomV2BaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView ivCpHead;

    @NonNull
    public final BgPAGImageView ivOfficialCp;

    @NonNull
    public final ImageView ivUniqueCpAvatar;

    @NonNull
    public final ImageView ivUniqueCpTag;

    @NonNull
    public final TagTextView nameAndTags;

    @NonNull
    public final Group showTipGp;

    @NonNull
    public final View spacer;

    private FamilyItemChatroomV2BaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
                                            @NonNull ConstraintLayout content, @NonNull ImageView ivCpHead,
                                            @NonNull BgPAGImageView ivOfficialCp, @NonNull ImageView ivUniqueCpAvatar,
                                            @NonNull ImageView ivUniqueCpTag, @NonNull TagTextView nameAndTags,
                                            @NonNull Group showTipGp, @NonNull View spacer) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.ivCpHead = ivCpHead;
        this.ivOfficialCp = ivOfficialCp;
        this.ivUniqueCpAvatar = ivUniqueCpAvatar;
        this.ivUniqueCpTag = ivUniqueCpTag;
        this.nameAndTags = nameAndTags;
        this.showTipGp = showTipGp;
        this.spacer = spacer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyItemChatroomV2BaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent-derived layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyItemChatroomV2BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot stays false, so the inflater only uses parent for layout params. Attachment
        // happens below, and requesting it with a null parent throws NullPointerException from
        // addView.
        View root = inflater.inflate(R.layout.family_item_chatroom_v2_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyItemChatroomV2BaseBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up. When a lookup returns null, control leaves the
        // nested checks with this still set, so the exception names exactly that view.
        int id;
        missingId: {
            // Each step sets id before searching, then nests the next search inside the success
            // branch, so later views are never searched once one is missing. For example, with
            // avatar, content and ivCpHead present but ivOfficialCp absent, id ends as
            // R.id.iv_official_cp and the remaining four lookups are skipped.
            id = 2131361983;
            ImageView avatar = ViewBindings.findChildViewById(rootView, 2131361983);
            if (avatar != null) {
                id = R.id.content;
                ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
                if (content != null) {
                    id = R.id.iv_cp_head;
                    ImageView ivCpHead = ViewBindings.findChildViewById(rootView, R.id.iv_cp_head);
                    if (ivCpHead != null) {
                        id = R.id.iv_official_cp;
                        BgPAGImageView ivOfficialCp = ViewBindings.findChildViewById(rootView, R.id.iv_official_cp);
                        if (ivOfficialCp != null) {
                            id = R.id.iv_unique_cp_avatar;
                            ImageView ivUniqueCpAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_unique_cp_avatar);
                            if (ivUniqueCpAvatar != null) {
                                id = R.id.iv_unique_cp_tag;
                                ImageView ivUniqueCpTag = ViewBindings.findChildViewById(rootView, R.id.iv_unique_cp_tag);
                                if (ivUniqueCpTag != null) {
                                    // Like the avatar lookup, this one uses a numeric literal for
                                    // the id. The error path resolves it through getResourceName
                                    // the same way as the named constants.
                                    id = 2131365469;
                                    TagTextView nameAndTags = ViewBindings.findChildViewById(rootView, 2131365469);
                                    if (nameAndTags != null) {
                                        id = R.id.show_tip_gp;
                                        Group showTipGp = ViewBindings.findChildViewById(rootView, R.id.show_tip_gp);
                                        if (showTipGp != null) {
                                            id = R.id.spacer;
                                            View spacer = ViewBindings.findChildViewById(rootView, R.id.spacer);
                                            if (spacer != null) {
                                                // Reached only when all nine lookups succeed; the
                                                // root must be a ConstraintLayout or the cast throws
                                                // ClassCastException.
                                                return new FamilyItemChatroomV2BaseBinding((ConstraintLayout) rootView, avatar,
                                                        content, ivCpHead, ivOfficialCp, ivUniqueCpAvatar, ivUniqueCpTag,
                                                        nameAndTags, showTipGp, spacer);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only reachable after some lookup returned null, since the full success path returns
            // above.
            break missingId;
        }
        // getResourceName gives the package:type/entry form, so the message names the missing view
        // rather than a bare number.
        String resID = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resID));
    }
}
