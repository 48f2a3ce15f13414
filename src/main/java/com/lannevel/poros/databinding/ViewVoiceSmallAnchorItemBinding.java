/*
 * Binds the view_voice_small_anchor_item layout to fourteen typed children under a FrameLayout
 * root. The inflate overloads build the view tree without attaching it, add it to a parent only
 * when asked, and then pass the root to bind. bind looks the children up one by one in a fixed
 * order. It either returns a binding with every field set or throws a NullPointerException naming
 * the first id it could not find. The private constructor is reached only from bind.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;

public final class ViewVoiceSmallAnchorItemBinding implements ViewBinding {
    /**
     * Holds the same view bind received, cast to FrameLayout; getRoot returns it, and it is not
     * one of the child lookups.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView anchorName;

    @NonNull
    public final ImageView avatarAnchor;

    @NonNull
    public final ImageView ivAngle;

    @NonNull
    public final ImageView ivUserHeader;

    @NonNull
    public final LottieAnimationView laVoiceAnim;

    @NonNull
    public final LinearLayout llSexAndAge;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ImageView sameTag;

    @NonNull
    public final TextView tvCardTitle;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvkhTag;

    @NonNull
    public final TextView userAge;

    @NonNull
    public final ImageView userGender;

    /**
     * Only bind calls this, after checking that each view is non-null, so no public field is ever
     * null.
     */
    private ViewVoiceSmallAnchorItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView anchorName, @NonNull ImageView avatarAnchor,
            @NonNull ImageView ivAngle, @NonNull ImageView ivUserHeader,
            @NonNull LottieAnimationView laVoiceAnim, @NonNull LinearLayout llSexAndAge,
            @NonNull ConstraintLayout mainLayout, @NonNull ImageView sameTag,
            @NonNull TextView tvCardTitle, @NonNull TextView tvCityName,
            @NonNull TextView tvNickName, @NonNull TextView tvkhTag, @NonNull TextView userAge,
            @NonNull ImageView userGender) {
        this.rootView = rootView;
        this.anchorName = anchorName;
        this.avatarAnchor = avatarAnchor;
        this.ivAngle = ivAngle;
        this.ivUserHeader = ivUserHeader;
        this.laVoiceAnim = laVoiceAnim;
        this.llSexAndAge = llSexAndAge;
        this.mainLayout = mainLayout;
        this.sameTag = sameTag;
        this.tvCardTitle = tvCardTitle;
        this.tvCityName = tvCityName;
        this.tvNickName = tvNickName;
        this.tvkhTag = tvkhTag;
        this.userAge = userAge;
        this.userGender = userGender;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static ViewVoiceSmallAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it; with
     * false, parent may be null.
     */
    @NonNull
    public static ViewVoiceSmallAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and attaching is done by hand below, so root stays the
        // inflated item and can be bound.
        View root = inflater.inflate(R.layout.view_voice_small_anchor_item, parent, false);
        if (attachToParent) {
            // Adds the item after parent's existing children.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs fourteen lookups in field order. If, say, ll_sex_and_age is absent, the sixth step
     * breaks out with id equal to R.id.ll_sex_and_age, and main_layout and the ids after it are
     * never looked up.
     */
    @NonNull
    public static ViewVoiceSmallAnchorItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        // The block is left either by the return, when every view was found, or by a break to the
        // error below.
        missingId: {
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

            id = R.id.iv_angle;
            ImageView ivAngle = ViewBindings.findChildViewById(rootView, id);
            if (ivAngle == null) {
                break missingId;
            }

            id = R.id.iv_user_header;
            ImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHeader == null) {
                break missingId;
            }

            id = R.id.la_voice_anim;
            LottieAnimationView laVoiceAnim = ViewBindings.findChildViewById(rootView, id);
            if (laVoiceAnim == null) {
                break missingId;
            }

            id = R.id.ll_sex_and_age;
            LinearLayout llSexAndAge = ViewBindings.findChildViewById(rootView, id);
            if (llSexAndAge == null) {
                break missingId;
            }

            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.same_tag;
            ImageView sameTag = ViewBindings.findChildViewById(rootView, id);
            if (sameTag == null) {
                break missingId;
            }

            id = R.id.tv_card_title;
            TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_city_name;
            TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvkh_tag;
            TextView tvkhTag = ViewBindings.findChildViewById(rootView, id);
            if (tvkhTag == null) {
                break missingId;
            }

            id = R.id.user_age;
            TextView userAge = ViewBindings.findChildViewById(rootView, id);
            if (userAge == null) {
                break missingId;
            }

            id = R.id.user_gender;
            ImageView userGender = ViewBindings.findChildViewById(rootView, id);
            if (userGender == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // FrameLayout but has all its children fails with ClassCastException rather than the
            // missing-view error.
            return new ViewVoiceSmallAnchorItemBinding((FrameLayout) rootView, anchorName,
                    avatarAnchor, ivAngle, ivUserHeader, laVoiceAnim, llSexAndAge, mainLayout,
                    sameTag, tvCardTitle, tvCityName, tvNickName, tvkhTag, userAge, userGender);
        }
        // id still holds the last id tried, which is the missing one, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
