/*
 * Binds the dialog layout for the other-game tag list, exposing a custom OtherGameTagListView, a
 * left icon and the top ConstraintLayout under a LinearLayout root. Both inflate overloads end in
 * bind, which looks the three children up and builds the instance through the private constructor.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.view.OtherGameTagListView;

public final class DialogOtherGameTagListBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so this binding works only on a view whose root
   * element has that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OtherGameTagListView gameTagListView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ConstraintLayout topLayout;

  private DialogOtherGameTagListBinding(@NonNull LinearLayout rootView,
      @NonNull OtherGameTagListView gameTagListView, @NonNull ImageView ivLeft,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.gameTagListView = gameTagListView;
    this.ivLeft = ivLeft;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherGameTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherGameTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_other_game_tag_list, parent, false);
    // Attaching after inflation keeps root pointing at the layout root rather than at parent,
    // which bind needs; parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherGameTagListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      id = 2131363361;
      // If the view under this ID is not an OtherGameTagListView, the implicit cast on assignment
      // throws ClassCastException rather than reaching the missing-view path.
      OtherGameTagListView gameTagListView = ViewBindings.findChildViewById(rootView, id);
      if (gameTagListView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = 2131367341;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new DialogOtherGameTagListBinding((LinearLayout) rootView, gameTagListView, ivLeft,
          topLayout);
    }
    // Reached only via break; id then names the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
