/*
 * Wraps a LinearLayout-rooted profile-editing layout with fifteen required entries. Two of them,
 * llAudio and llGame, are nested bindings built over included sub-layouts, and one is a ViewStub.
 * Both inflate overloads pass the inflated root to bind. bind looks up each entry in field order,
 * wraps the two included views through their own bind methods, and constructs the binding only
 * when every lookup has succeeded. Otherwise it throws, naming the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.FlowLayout;

public final class ActivityUpdateUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCpWant;

    @NonNull
    public final EditText etNickName;

    @NonNull
    public final FlowLayout flUserTag;

    @NonNull
    public final ImageView ivLeft;

    /**
     * Holds the nested binding of the included view, not the view itself. Its children come from
     * IncludeUpdateInfoAudioBinding.bind.
     */
    @NonNull
    public final IncludeUpdateInfoAudioBinding llAudio;

    /**
     * Like llAudio, this holds the nested binding that IncludeTestSubmitGameInfoBinding.bind built
     * from the included view with id ll_game.
     */
    @NonNull
    public final IncludeTestSubmitGameInfoBinding llGame;

    @NonNull
    public final RelativeLayout rlCpWant;

    @NonNull
    public final RelativeLayout rlNickName;

    @NonNull
    public final ScrollView svNotWantGame;

    @NonNull
    public final TextView tvCpWantCount;

    @NonNull
    public final TextView tvNicknameCount;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvUpdateTip;

    @NonNull
    public final TextView tvUpdateTitle;

    /**
     * Keeps the ViewStub found at bind time. Inflating the stub replaces it in the hierarchy,
     * after which this field no longer refers to a view that is on screen.
     */
    @NonNull
    public final ViewStub vsWantGameNew;

    /**
     * Private, so instances are built only by bind. bind passes the nested bindings, not the raw
     * included views, for llAudio and llGame.
     */
    private ActivityUpdateUserInfoBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etCpWant, @NonNull EditText etNickName,
            @NonNull FlowLayout flUserTag, @NonNull ImageView ivLeft,
            @NonNull IncludeUpdateInfoAudioBinding llAudio,
            @NonNull IncludeTestSubmitGameInfoBinding llGame, @NonNull RelativeLayout rlCpWant,
            @NonNull RelativeLayout rlNickName, @NonNull ScrollView svNotWantGame,
            @NonNull TextView tvCpWantCount, @NonNull TextView tvNicknameCount,
            @NonNull TextView tvSave, @NonNull TextView tvUpdateTip,
            @NonNull TextView tvUpdateTitle, @NonNull ViewStub vsWantGameNew) {
        this.rootView = rootView;
        this.etCpWant = etCpWant;
        this.etNickName = etNickName;
        this.flUserTag = flUserTag;
        this.ivLeft = ivLeft;
        this.llAudio = llAudio;
        this.llGame = llGame;
        this.rlCpWant = rlCpWant;
        this.rlNickName = rlNickName;
        this.svNotWantGame = svNotWantGame;
        this.tvCpWantCount = tvCpWantCount;
        this.tvNicknameCount = tvNicknameCount;
        this.tvSave = tvSave;
        this.tvUpdateTip = tvUpdateTip;
        this.tvUpdateTitle = tvUpdateTitle;
        this.vsWantGameNew = vsWantGameNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. A true attachToParent makes addView attach the
        // root and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_update_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateUserInfoBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the exception.
        int id;
        // The order of lookups decides which id is reported. When several entries are missing, the
        // exception names the earliest one in this sequence.
        missingId: {
            id = 2131362991;
            EditText etCpWant = ViewBindings.findChildViewById(rootView, id);
            if (etCpWant == null) {
                break missingId;
            }

            id = 2131363002;
            EditText etNickName = ViewBindings.findChildViewById(rootView, id);
            if (etNickName == null) {
                break missingId;
            }

            id = 2131363267;
            FlowLayout flUserTag = ViewBindings.findChildViewById(rootView, id);
            if (flUserTag == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.ll_audio;
            // Looked up as a plain View, because it is handed to the nested binding rather than
            // stored directly.
            View llAudio = ViewBindings.findChildViewById(rootView, id);
            if (llAudio == null) {
                break missingId;
            }
            // A missing child inside the included layout is reported by the nested bind with its
            // own exception, not by this block's break path. That happens before the lookups for
            // the remaining entries here.
            IncludeUpdateInfoAudioBinding binding_llAudio = IncludeUpdateInfoAudioBinding.bind(llAudio);

            id = R.id.ll_game;
            View llGame = ViewBindings.findChildViewById(rootView, id);
            if (llGame == null) {
                break missingId;
            }
            // As with llAudio, the nested bind checks the included layout's children, so a failure
            // there escapes this method before rlCpWant and the later entries are looked up.
            IncludeTestSubmitGameInfoBinding binding_llGame = IncludeTestSubmitGameInfoBinding.bind(llGame);

            id = 2131366067;
            RelativeLayout rlCpWant = ViewBindings.findChildViewById(rootView, id);
            if (rlCpWant == null) {
                break missingId;
            }

            id = 2131366083;
            RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
            if (rlNickName == null) {
                break missingId;
            }

            id = R.id.sv_not_want_game;
            ScrollView svNotWantGame = ViewBindings.findChildViewById(rootView, id);
            if (svNotWantGame == null) {
                break missingId;
            }

            id = 2131368309;
            TextView tvCpWantCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCpWantCount == null) {
                break missingId;
            }

            id = R.id.tv_nickname_count;
            TextView tvNicknameCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNicknameCount == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_update_tip;
            TextView tvUpdateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTip == null) {
                break missingId;
            }

            id = R.id.tv_update_title;
            TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTitle == null) {
                break missingId;
            }

            id = 2131369310;
            // A stub is found only while it has not yet been inflated. Binding a tree in which it
            // was already inflated takes the missing-view path with this id.
            ViewStub vsWantGameNew = ViewBindings.findChildViewById(rootView, id);
            if (vsWantGameNew == null) {
                break missingId;
            }

            // All fifteen entries are present at this point. The root must still be a
            // LinearLayout, otherwise the cast throws ClassCastException.
            return new ActivityUpdateUserInfoBinding((LinearLayout) rootView, etCpWant, etNickName,
                    flUserTag, ivLeft, binding_llAudio, binding_llGame, rlCpWant, rlNickName,
                    svNotWantGame, tvCpWantCount, tvNicknameCount, tvSave, tvUpdateTip,
                    tvUpdateTitle, vsWantGameNew);
        }
        // Reached only through a break from the block above. The id holds the last value assigned,
        // which belongs to the entry whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
