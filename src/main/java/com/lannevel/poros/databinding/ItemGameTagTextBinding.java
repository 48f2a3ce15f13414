/*
 * Wraps the item_game_tag_text layout, whose root is a single TextView. bind checks for null and
 * then exposes that same view twice, as the root and as gameNameTv, so no child lookup happens.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class ItemGameTagTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView gameNameTv;

  private ItemGameTagTextBinding(@NonNull TextView rootView, @NonNull TextView gameNameTv) {
    this.rootView = rootView;
    this.gameNameTv = gameNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTagTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTagTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_game_tag_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTagTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // gameNameTv is the root itself, not a child, so both fields refer to one TextView. A root of
    // another type throws ClassCastException here.
    TextView gameNameTv = (TextView) rootView;

    return new ItemGameTagTextBinding((TextView) rootView, gameNameTv);
  }
}
