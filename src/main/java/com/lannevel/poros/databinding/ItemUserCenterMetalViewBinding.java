/*
 * Binds the three child views of item_user_center_metal_view under a LinearLayout root. The
 * inflated root goes to bind, which finds ivMetalHead, tvMetalName and tvTimeValid by ID and
 * builds the binding. If any is missing, bind throws, naming the first ID it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemUserCenterMetalViewBinding implements ViewBinding {
  /**
   * Held as a LinearLayout, so getRoot returns the root with that type and callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMetalHead;

  @NonNull
  public final TextView tvMetalName;

  @NonNull
  public final TextView tvTimeValid;

  private ItemUserCenterMetalViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMetalHead, @NonNull TextView tvMetalName,
      @NonNull TextView tvTimeValid) {
    this.rootView = rootView;
    this.ivMetalHead = ivMetalHead;
    this.tvMetalName = tvMetalName;
    this.tvTimeValid = tvTimeValid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCenterMetalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterMetalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that bind gets the layout's root; parent, if given, only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_user_center_metal_view, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCenterMetalViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still set to the missing view.
    int id;
    missingId: {
      id = R.id.ivMetalHead;
      ImageView ivMetalHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMetalHead == null) {
        break missingId;
      }

      id = R.id.tvMetalName;
      TextView tvMetalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalName == null) {
        break missingId;
      }

      id = R.id.tvTimeValid;
      TextView tvTimeValid = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValid == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemUserCenterMetalViewBinding((LinearLayout) rootView, ivMetalHead, tvMetalName,
          tvTimeValid);
    }
    // For a missing tvTimeValid, the message ends with ":id/tvTimeValid" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
