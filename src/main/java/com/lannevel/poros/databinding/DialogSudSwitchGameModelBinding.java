/*
 * Binds the dialog_sud_switch_game_model layout, whose ConstraintLayout root holds a nested
 * sub-view and two AppCompatTextView items. bind first finds the nested view by id and hands it to
 * DialogSubGameSwitchModelViewBinding.bind. That inner binding's checks on its FrameLayout root
 * and two text children run before the items here are looked up. The nested binding is kept as
 * gameMode, and callers reach the inner text views through it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogSudSwitchGameModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DialogSubGameSwitchModelViewBinding gameMode;

    @NonNull
    public final AppCompatTextView itemContest;

    @NonNull
    public final AppCompatTextView itemRecreation;

    private DialogSudSwitchGameModelBinding(@NonNull ConstraintLayout rootView,
            @NonNull DialogSubGameSwitchModelViewBinding gameMode,
            @NonNull AppCompatTextView itemContest,
            @NonNull AppCompatTextView itemRecreation) {
        this.rootView = rootView;
        this.gameMode = gameMode;
        this.itemContest = itemContest;
        this.itemRecreation = itemRecreation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSudSwitchGameModelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.game_mode;
            // Found as a plain View because the nested bind below performs the FrameLayout cast
            // itself.
            View gameMode = ViewBindings.findChildViewById(rootView, id);
            if (gameMode == null) {
                break missingId;
            }
            // A failure inside the nested bind throws from that call and skips the missing-id
            // handler below. The message then names an inner id such as tv_game_model, not
            // game_mode. A non-FrameLayout view here fails with ClassCastException.
            DialogSubGameSwitchModelViewBinding binding_gameMode = DialogSubGameSwitchModelViewBinding.bind(gameMode);

            // Reached only when the nested binding was built successfully.
            id = R.id.item_contest;
            AppCompatTextView itemContest = ViewBindings.findChildViewById(rootView, id);
            if (itemContest == null) {
                break missingId;
            }

            id = R.id.item_recreation;
            AppCompatTextView itemRecreation = ViewBindings.findChildViewById(rootView, id);
            if (itemRecreation == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw game_mode view, so gameMode exposes the typed
            // inner fields.
            return new DialogSudSwitchGameModelBinding((ConstraintLayout) rootView, binding_gameMode,
                    itemContest, itemRecreation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSudSwitchGameModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSudSwitchGameModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the outer layout is inflated here. The nested view comes from that same tree, so no
        // second inflation takes place.
        View root = inflater.inflate(R.layout.dialog_sud_switch_game_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
