/*
 * Binds the dialog_switch_loading_view layout, which pairs an SVGAImageView from the svgaplayer
 * library with a TextView under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind resolves svga_anim and then tv_tips by id and returns the binding, or throws a
 * NullPointerException naming the first missing id.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogSwitchLoadingViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as SVGAImageView, so the layout must declare that class under svga_anim. An ordinary
     * ImageView with this id makes bind throw ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public final SVGAImageView svgaAnim;

    @NonNull
    public final TextView tvTips;

    private DialogSwitchLoadingViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull SVGAImageView svgaAnim, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.svgaAnim = svgaAnim;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSwitchLoadingViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The animation view is checked first. If both are absent, the error names svga_anim and
        // never reaches tv_tips.
        missingId: {
            id = R.id.svga_anim;
            SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
            if (svgaAnim == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only when both children exist. The root must be a ConstraintLayout for this
            // cast to succeed.
            return new DialogSwitchLoadingViewBinding((ConstraintLayout) rootView, svgaAnim,
                    tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSwitchLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSwitchLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, and the addView below attaches the root instead. Passing true
        // for attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_switch_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
