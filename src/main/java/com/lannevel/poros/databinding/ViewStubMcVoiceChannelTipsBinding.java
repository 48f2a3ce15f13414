/*
 * Binds a ConstraintLayout-rooted layout and exposes an ImageView and a TextView found inside it,
 * plus the root again as tipsLayout. inflate always routes through bind. bind looks up iconArrow
 * first, then tvTips, and builds the binding only when both exist. Otherwise it throws and names
 * whichever id it failed on first.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewStubMcVoiceChannelTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  /**
   * This is the root cast again, not a lookup. findChildViewById skips the root itself, which is
   * why the root is taken directly.
   */
  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final TextView tvTips;

  private ViewStubMcVoiceChannelTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconArrow, @NonNull ConstraintLayout tipsLayout,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.tipsLayout = tipsLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubMcVoiceChannelTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubMcVoiceChannelTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent's layout params apply, and the view is added explicitly below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_stub_mc_voice_channel_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubMcVoiceChannelTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      // This step takes no id, so tipsLayout can never be the view reported as missing. id still
      // holds R.id.iconArrow here and is replaced on the next line.
      ConstraintLayout tipsLayout = (ConstraintLayout) rootView;

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ViewStubMcVoiceChannelTipsBinding((ConstraintLayout) rootView, iconArrow,
          tipsLayout, tvTips);
    }
    // Example: if iconArrow is present but tvTips is absent, id is R.id.tvTips at the break, and
    // the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
