/*
 * Binds the dialog_switch_voice_channel layout: four TextViews with the ids cancel_tv, confirm_tv,
 * tip_tv and title_tv, inside a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind looks up the four views in that order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException with the resource name of the first id that
 * failed.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogSwitchVoiceChannelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final TextView titleTv;

    private DialogSwitchVoiceChannelBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull TextView tipTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.tipTv = tipTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSwitchVoiceChannelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in constructor-argument order. For example, if only tip_tv and title_tv
        // are absent, cancel_tv and confirm_tv resolve, then tip_tv returns null and ends the
        // block, so the message names tip_tv alone.
        missingId: {
            id = R.id.cancel_tv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.confirm_tv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. A non-ConstraintLayout root throws
            // ClassCastException here.
            return new DialogSwitchVoiceChannelBinding((ConstraintLayout) rootView, cancelTv,
                    confirmTv, tipTv, titleTv);
        }
        // getResourceName turns the numeric id into its full resource name, which ends in id/
        // followed by the view's name, so the message is readable without a table of ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSwitchVoiceChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with a null parent, so the root's layout attributes are not applied
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSwitchVoiceChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand. attachToParent true therefore
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_switch_voice_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
