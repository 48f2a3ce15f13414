/*
 * Binds the view_voice_guest_item layout to typed fields, so callers can reach its twenty-one
 * child views without repeating id lookups. The inflate overloads build the layout's view tree and
 * pass its root to bind. bind is the one place that looks each child up and creates an instance,
 * and the private constructor only stores what bind found. bind either returns a binding with
 * every field set or throws, so code holding an instance can use any field without a null check.
 * The root must be a FrameLayout, because bind casts it to one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;

public final class ViewVoiceGuestItemBinding implements ViewBinding {
    /**
     * Kept private and typed as FrameLayout so that getRoot can return the narrower type; this is
     * the view passed to bind, not a view looked up by id.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout anchorInfoLayout;

    @NonNull
    public final TextView anchorName;

    @NonNull
    public final ImageView avatarAnchor;

    @NonNull
    public final ImageView cvGuestAvatar;

    @NonNull
    public final LinearLayout femaleInfoLayout;

    @NonNull
    public final ImageView imgGameIcon;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ImageView ivCommonCity;

    @NonNull
    public final ImageView ivGameType;

    @NonNull
    public final LottieAnimationView laVoiceAnim;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ImageView onVoiceNow;

    @NonNull
    public final Space spaceAvatar;

    @NonNull
    public final Space spaceInfo;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final LinearLayout tvGameContainer;

    @NonNull
    public final TextView tvGameInfo;

    @NonNull
    public final TextView tvGuestAge;

    @NonNull
    public final TextView tvGuestName;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vVoiceBg;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null; the arguments follow the same order as the fields.
     */
    private ViewVoiceGuestItemBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout anchorInfoLayout, @NonNull TextView anchorName,
            @NonNull ImageView avatarAnchor, @NonNull ImageView cvGuestAvatar,
            @NonNull LinearLayout femaleInfoLayout, @NonNull ImageView imgGameIcon,
            @NonNull ConstraintLayout infoLayout, @NonNull ImageView ivCommonCity,
            @NonNull ImageView ivGameType, @NonNull LottieAnimationView laVoiceAnim,
            @NonNull ConstraintLayout mainLayout, @NonNull ImageView onVoiceNow,
            @NonNull Space spaceAvatar, @NonNull Space spaceInfo, @NonNull TextView titleView,
            @NonNull TextView tvCityName, @NonNull LinearLayout tvGameContainer,
            @NonNull TextView tvGameInfo, @NonNull TextView tvGuestAge,
            @NonNull TextView tvGuestName, @NonNull View vVoiceBg) {
        this.rootView = rootView;
        this.anchorInfoLayout = anchorInfoLayout;
        this.anchorName = anchorName;
        this.avatarAnchor = avatarAnchor;
        this.cvGuestAvatar = cvGuestAvatar;
        this.femaleInfoLayout = femaleInfoLayout;
        this.imgGameIcon = imgGameIcon;
        this.infoLayout = infoLayout;
        this.ivCommonCity = ivCommonCity;
        this.ivGameType = ivGameType;
        this.laVoiceAnim = laVoiceAnim;
        this.mainLayout = mainLayout;
        this.onVoiceNow = onVoiceNow;
        this.spaceAvatar = spaceAvatar;
        this.spaceInfo = spaceInfo;
        this.titleView = titleView;
        this.tvCityName = tvCityName;
        this.tvGameContainer = tvGameContainer;
        this.tvGameInfo = tvGameInfo;
        this.tvGuestAge = tvGuestAge;
        this.tvGuestName = tvGuestName;
        this.vVoiceBg = vVoiceBg;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods
     * on the root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching, so the inflater has no parent to build the
     * root's layout params from.
     */
    @NonNull
    public static ViewVoiceGuestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; if attachToParent is true and parent
     * is null, parent.addView throws a NullPointerException.
     */
    @NonNull
    public static ViewVoiceGuestItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build layout params for
        // the root from parent, but leaves the adding to the next step, so the returned view is
        // the item itself and not parent.
        View root = inflater.inflate(R.layout.view_voice_guest_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the item root whether or not it was attached, so attaching does not change
        // which views are found.
        return bind(root);
    }

    /**
     * Looks up all twenty-one children under rootView in a fixed order and stops at the first one
     * that is missing. For example, if anchor_info_layout and anchor_name exist but avatar_anchor
     * does not, the third lookup breaks out with id still set to R.id.avatar_anchor, and the later
     * ids are never checked.
     */
    @NonNull
    public static ViewVoiceGuestItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        // This is a labelled block: each break skips the return and lands on the throw below, with
        // id holding the view that was not found. Reaching the return means every lookup
        // succeeded.
        missingId: {
            id = R.id.anchor_info_layout;
            LinearLayout anchorInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (anchorInfoLayout == null) {
                break missingId;
            }

            id = R.id.anchor_name;
            TextView anchorName = ViewBindings.findChildViewById(rootView, id);
            if (anchorName == null) {
                break missingId;
            }

            id = R.id.avatar_anchor;
            ImageView avatarAnchor = ViewBindings.findChildViewById(rootView, id);
            if (avatarAnchor == null) {
                break missingId;
            }

            id = R.id.cv_guest_avatar;
            ImageView cvGuestAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cvGuestAvatar == null) {
                break missingId;
            }

            id = R.id.female_info_layout;
            LinearLayout femaleInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (femaleInfoLayout == null) {
                break missingId;
            }

            id = R.id.img_game_icon;
            ImageView imgGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgGameIcon == null) {
                break missingId;
            }

            id = R.id.info_layout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.iv_common_city;
            ImageView ivCommonCity = ViewBindings.findChildViewById(rootView, id);
            if (ivCommonCity == null) {
                break missingId;
            }

            id = R.id.iv_game_type;
            ImageView ivGameType = ViewBindings.findChildViewById(rootView, id);
            if (ivGameType == null) {
                break missingId;
            }

            id = R.id.la_voice_anim;
            LottieAnimationView laVoiceAnim = ViewBindings.findChildViewById(rootView, id);
            if (laVoiceAnim == null) {
                break missingId;
            }

            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.on_voice_now;
            ImageView onVoiceNow = ViewBindings.findChildViewById(rootView, id);
            if (onVoiceNow == null) {
                break missingId;
            }

            id = R.id.space_avatar;
            Space spaceAvatar = ViewBindings.findChildViewById(rootView, id);
            if (spaceAvatar == null) {
                break missingId;
            }

            id = R.id.space_info;
            Space spaceInfo = ViewBindings.findChildViewById(rootView, id);
            if (spaceInfo == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_city_name;
            TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tv_game_container;
            LinearLayout tvGameContainer = ViewBindings.findChildViewById(rootView, id);
            if (tvGameContainer == null) {
                break missingId;
            }

            id = R.id.tv_game_info;
            TextView tvGameInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvGameInfo == null) {
                break missingId;
            }

            id = R.id.tv_guest_age;
            TextView tvGuestAge = ViewBindings.findChildViewById(rootView, id);
            if (tvGuestAge == null) {
                break missingId;
            }

            id = R.id.tv_guest_name;
            TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
            if (tvGuestName == null) {
                break missingId;
            }

            id = R.id.v_voice_bg;
            View vVoiceBg = ViewBindings.findChildViewById(rootView, id);
            if (vVoiceBg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a FrameLayout, even when every
            // child was found.
            return new ViewVoiceGuestItemBinding((FrameLayout) rootView, anchorInfoLayout,
                    anchorName, avatarAnchor, cvGuestAvatar, femaleInfoLayout, imgGameIcon,
                    infoLayout, ivCommonCity, ivGameType, laVoiceAnim, mainLayout, onVoiceNow,
                    spaceAvatar, spaceInfo, titleView, tvCityName, tvGameContainer, tvGameInfo,
                    tvGuestAge, tvGuestName, vVoiceBg);
        }
        // getResourceName gives the full name in package:type/entry form, so the message ends
        // with, for example, id/avatar_anchor.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named, even when several are absent; the exception is
        // unchecked, so callers of bind and inflate need no try block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
