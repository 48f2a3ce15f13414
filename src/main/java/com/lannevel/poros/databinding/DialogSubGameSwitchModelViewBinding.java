/*
 * Wraps the dialog_sub_game_switch_model_view layout, whose FrameLayout root holds two
 * AppCompatTextView children, and gives typed references to them. Both inflate methods build the
 * view tree and pass it to bind. bind casts the root, looks up each text view by id, and then
 * either returns a binding or throws a NullPointerException that names the first id it could not
 * find. DialogSudSwitchGameModelBinding also calls bind directly on a view it found inside its own
 * layout.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogSubGameSwitchModelViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout gameModelLayout;

    @NonNull
    public final AppCompatTextView tvGameModel;

    @NonNull
    public final AppCompatTextView tvSwitchGameMode;

    private DialogSubGameSwitchModelViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout gameModelLayout, @NonNull AppCompatTextView tvGameModel,
            @NonNull AppCompatTextView tvSwitchGameMode) {
        this.rootView = rootView;
        this.gameModelLayout = gameModelLayout;
        this.tvGameModel = tvGameModel;
        this.tvSwitchGameMode = tvSwitchGameMode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubGameSwitchModelViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Children are checked in order, and the first lookup that returns null leaves this block
        // with id still set. If both text views are absent, the error names only tv_game_model.
        missingId: {
            // Throws ClassCastException before any lookup if the given root is not a FrameLayout.
            FrameLayout gameModelLayout = (FrameLayout) rootView;

            id = R.id.tv_game_model;
            AppCompatTextView tvGameModel = ViewBindings.findChildViewById(rootView, id);
            if (tvGameModel == null) {
                break missingId;
            }

            id = R.id.tv_switch_game_mode;
            AppCompatTextView tvSwitchGameMode = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchGameMode == null) {
                break missingId;
            }

            return new DialogSubGameSwitchModelViewBinding((FrameLayout) rootView,
                    gameModelLayout, tvGameModel, tvSwitchGameMode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSubGameSwitchModelViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent. The root's layout attributes are then not turned into layout
        // params, so the caller that later adds getRoot() to a container must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubGameSwitchModelViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params, and addView
        // below does the attaching. Passing true for attachToParent therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_sub_game_switch_model_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
