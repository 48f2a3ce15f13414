/*
 * Binds a layout whose root is a single ImageView: the root serves both as getRoot and as
 * ivEntryIcon, so no child lookup takes place.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class ViewNormalGameLuckyBullEntryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivEntryIcon;

  private ViewNormalGameLuckyBullEntryBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivEntryIcon) {
    this.rootView = rootView;
    this.ivEntryIcon = ivEntryIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNormalGameLuckyBullEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNormalGameLuckyBullEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done below and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_normal_game_lucky_bull_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNormalGameLuckyBullEntryBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly despite the annotation, so a null root fails with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The entry icon is the root itself; a root of another type fails this cast with
    // ClassCastException.
    ImageView ivEntryIcon = (ImageView) rootView;

    return new ViewNormalGameLuckyBullEntryBinding((ImageView) rootView, ivEntryIcon);
  }
}
