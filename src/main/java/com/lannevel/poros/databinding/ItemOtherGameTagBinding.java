/*
 * Wraps the item_other_game_tag layout, whose root is a single TextView, so getRoot and gameNameTv
 * hand back one and the same view. inflate creates the view unattached, adds it to the parent only
 * when attachToParent is true, and passes it to bind. bind checks for null and casts, with no
 * child lookup.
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

public final class ItemOtherGameTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView gameNameTv;

  private ItemOtherGameTagBinding(@NonNull TextView rootView, @NonNull TextView gameNameTv) {
    this.rootView = rootView;
    this.gameNameTv = gameNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherGameTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherGameTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the TextView root itself. Attaching is done
    // manually below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_other_game_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherGameTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both the root and gameNameTv come from this one cast. A non-TextView root throws
    // ClassCastException, and a null root has already thrown a NullPointerException with the
    // message rootView.
    TextView game_name_tv = (TextView) rootView;
    return new ItemOtherGameTagBinding((TextView) rootView, game_name_tv);
  }
}
