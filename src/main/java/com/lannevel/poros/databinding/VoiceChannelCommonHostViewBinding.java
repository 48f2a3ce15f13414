/*
 * Binds a layout whose only bound view is its ConstraintLayout root, so bind does no child lookups
 * and cannot fail because an id is missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class VoiceChannelCommonHostViewBinding implements ViewBinding {
  /**
   * root and rootView refer to the same ConstraintLayout; getRoot returns root, while rootView is
   * exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootView;

  private VoiceChannelCommonHostViewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VoiceChannelCommonHostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceChannelCommonHostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same detached-then-attach rule applies: attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_channel_common_host_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceChannelCommonHostViewBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException when the root is not a ConstraintLayout.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    return new VoiceChannelCommonHostViewBinding((ConstraintLayout) rootView, rootView_);
  }
}
