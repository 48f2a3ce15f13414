/*
 * Binds R.layout.quick_match_message_item_base: a ConstraintLayout root with a LinearLayout
 * content, two ImageViews, ivLeftHead and ivRightHead, and two Spaces, spacerLeft and spacerRight.
 * bind looks up these five below the root in that order and stops at the first one missing.
 * nimMessageItemTextContainer is not looked up, because it is the root itself, so that field and
 * getRoot() return the same object. inflate only creates the tree, optionally adds it to a parent
 * and delegates to bind.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class QuickMatchMessageItemBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivRightHead;

  /**
   * Same object as rootView, held under a second name.
   */
  @NonNull
  public final ConstraintLayout nimMessageItemTextContainer;

  /**
   * An androidx.legacy Space, not android.widget.Space; a view of another class under this id
   * makes the lookup fail with ClassCastException.
   */
  @NonNull
  public final Space spacerLeft;

  @NonNull
  public final Space spacerRight;

  private QuickMatchMessageItemBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivLeftHead, @NonNull ImageView ivRightHead,
      @NonNull ConstraintLayout nimMessageItemTextContainer, @NonNull Space spacerLeft,
      @NonNull Space spacerRight) {
    this.rootView = rootView;
    this.content = content;
    this.ivLeftHead = ivLeftHead;
    this.ivRightHead = ivRightHead;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
    this.spacerLeft = spacerLeft;
    this.spacerRight = spacerRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMatchMessageItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickMatchMessageItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and addView is then called by hand, so a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.quick_match_message_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMatchMessageItemBaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_leftHead;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_rightHead;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      // Taken from the root rather than through findChildViewById, which skips the view it is
      // given, so a lookup by the root's own id would not find it.
      ConstraintLayout nimMessageItemTextContainer = (ConstraintLayout) rootView;

      id = R.id.spacerLeft;
      Space spacerLeft = ViewBindings.findChildViewById(rootView, id);
      if (spacerLeft == null) {
        break missingId;
      }

      id = R.id.spacerRight;
      Space spacerRight = ViewBindings.findChildViewById(rootView, id);
      if (spacerRight == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same reference as nimMessageItemTextContainer.
      return new QuickMatchMessageItemBaseBinding((ConstraintLayout) rootView, content, ivLeftHead,
          ivRightHead, nimMessageItemTextContainer, spacerLeft, spacerRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
