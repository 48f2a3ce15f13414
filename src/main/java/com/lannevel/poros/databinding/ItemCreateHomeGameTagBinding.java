/*
 * Binds a layout that is a single TextView with no children. bind checks the root for null and
 * uses that same view for both the root and gameNameTv, so no lookups are made.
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

public final class ItemCreateHomeGameTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since the layout's root itself is the text view.
   */
  @NonNull
  public final TextView gameNameTv;

  private ItemCreateHomeGameTagBinding(@NonNull TextView rootView, @NonNull TextView gameNameTv) {
    this.rootView = rootView;
    this.gameNameTv = gameNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateHomeGameTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateHomeGameTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_home_game_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateHomeGameTagBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is anything other than a TextView.
    TextView gameNameTv = (TextView) rootView;

    return new ItemCreateHomeGameTagBinding((TextView) rootView, gameNameTv);
  }
}
