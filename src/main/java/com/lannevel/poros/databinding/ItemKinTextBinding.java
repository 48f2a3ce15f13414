/*
 * Wraps the single-text FrameLayout layout R.layout.item_kin_text. inflate builds it, and bind
 * checks for the one kin_text child before returning the binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemKinTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView kinText;

  private ItemKinTextBinding(@NonNull FrameLayout rootView, @NonNull TextView kinText) {
    this.rootView = rootView;
    this.kinText = kinText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKinTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKinTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kin_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKinTextBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that the throw below can name kin_text if the child is
    // absent.
    int id;
    missingId: {
      id = R.id.kin_text;
      TextView kinText = ViewBindings.findChildViewById(rootView, id);
      if (kinText == null) {
        break missingId;
      }

      // The only failure paths are a missing kin_text and a root that is not a FrameLayout, which
      // fails with ClassCastException here.
      return new ItemKinTextBinding((FrameLayout) rootView, kinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
