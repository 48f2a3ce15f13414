/*
 * Binds a ConstraintLayout-rooted layout to four children of mixed types, including a custom
 * gashapon widget and a Lottie animation view. inflate builds the view tree and optionally
 * attaches it, then bind fetches the children in order. bind either builds the holder or throws
 * with the name of the first missing child.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RelationshipGashaponView;

public final class FamilyKaraokeOtherMemberViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelationshipGashaponView gashaponView;

    @NonNull
    public final ImageView ivOffMic;

    @NonNull
    public final LottieAnimationView laVoiceAnim;

    @NonNull
    public final ImageView userIconView;

    private FamilyKaraokeOtherMemberViewBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull RelationshipGashaponView gashaponView,
                                                @NonNull ImageView ivOffMic, @NonNull LottieAnimationView laVoiceAnim,
                                                @NonNull ImageView userIconView) {
        this.rootView = rootView;
        this.gashaponView = gashaponView;
        this.ivOffMic = ivOffMic;
        this.laVoiceAnim = laVoiceAnim;
        this.userIconView = userIconView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyKaraokeOtherMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyKaraokeOtherMemberViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot false keeps the inflater from attaching. attachToParent then decides
        // whether addView runs, and addView throws if parent is null.
        View root = inflater.inflate(R.layout.family_karaoke_other_member_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyKaraokeOtherMemberViewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup underway so the error names that view. Lookups run
        // gashaponView, ivOffMic, laVoiceAnim, then userIconView; if only laVoiceAnim is missing,
        // id is R.id.la_voice_anim when the chain stops and userIconView is skipped.
        int id;
        missingId: {
            id = 2131363365;
            RelationshipGashaponView gashaponView = ViewBindings.findChildViewById(rootView, 2131363365);
            if (gashaponView != null) {
                id = R.id.iv_off_mic;
                ImageView ivOffMic = ViewBindings.findChildViewById(rootView, R.id.iv_off_mic);
                if (ivOffMic != null) {
                    id = R.id.la_voice_anim;
                    LottieAnimationView laVoiceAnim = ViewBindings.findChildViewById(rootView, R.id.la_voice_anim);
                    if (laVoiceAnim != null) {
                        id = 2131369074;
                        ImageView userIconView = ViewBindings.findChildViewById(rootView, 2131369074);
                        if (userIconView != null) {
                            // Only reached with all four children found; a root that is not a
                            // ConstraintLayout throws ClassCastException in the cast.
                            return new FamilyKaraokeOtherMemberViewBinding((ConstraintLayout) rootView, gashaponView,
                                    ivOffMic, laVoiceAnim, userIconView);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the stored id into a name for the message, and the exception is a
        // NullPointerException whichever child is absent.
        String resID = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resID));
    }
}
