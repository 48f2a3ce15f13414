/*
 * Holds a LinearLayout root and the one ImageView under it with id img_desc, made either by
 * inflating dialog_party_award_desc or by binding a tree that is already inflated. Both inflate
 * methods end in bind.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogPartyAwardDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDesc;

  private DialogPartyAwardDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDesc) {
    this.rootView = rootView;
    this.imgDesc = imgDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyAwardDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyAwardDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_party_award_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyAwardDescBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed: a null result throws at once,
    // naming img_desc by its resource name.
    ImageView imgDesc = ViewBindings.findChildViewById(rootView, R.id.img_desc);
    if (imgDesc == null) {
      String missingId = rootView.getResources().getResourceName(R.id.img_desc);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given root is not a LinearLayout.
    return new DialogPartyAwardDescBinding((LinearLayout) rootView, imgDesc);
  }
}
