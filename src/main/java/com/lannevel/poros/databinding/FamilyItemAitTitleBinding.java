/*
 * Binds the family_item_ait_title layout, whose root is itself a single TextView. bind performs no
 * child lookups. Both rootView and title refer to that one root view.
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

public final class FamilyItemAitTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private FamilyItemAitTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemAitTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemAitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_item_ait_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemAitTitleBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null argument fails with the message rootView rather than at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title is the root view itself, cast once. A root that is not a TextView throws
    // ClassCastException here.
    TextView title = (TextView) rootView;

    return new FamilyItemAitTitleBinding((TextView) rootView, title);
  }
}
