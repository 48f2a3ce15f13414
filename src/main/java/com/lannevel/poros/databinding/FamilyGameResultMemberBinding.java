/*
 * Gives typed access to the views of the family_game_result_member layout. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up eight required child ids in a fixed
 * order. It then either builds the binding or throws, naming the first id it could not find. The
 * fields are final and set once, so a binding keeps the same view references for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class FamilyGameResultMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNum;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final View separateLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final SVGAImageView up;

  @NonNull
  public final TextView upNum;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private FamilyGameResultMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNum, @NonNull ImageView avatar, @NonNull LinearLayout giftLayout,
      @NonNull TextView name, @NonNull View separateLine, @NonNull TextView title,
      @NonNull SVGAImageView up, @NonNull TextView upNum) {
    this.rootView = rootView;
    this.addNum = addNum;
    this.avatar = avatar;
    this.giftLayout = giftLayout;
    this.name = name;
    this.separateLine = separateLine;
    this.title = title;
    this.up = up;
    this.upNum = upNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyGameResultMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyGameResultMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params for the
    // root and the view is added below by hand. Passing attachToParent true with a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.family_game_result_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyGameResultMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants but skips the root itself, so every id
      // here must belong to a child of the root.
      id = R.id.add_num;
      TextView addNum = ViewBindings.findChildViewById(rootView, id);
      if (addNum == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      LinearLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      // The title and up constants come from other libraries' R classes. The lookup compares only
      // the integer, so each must equal the id the layout gives that view.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.bun.miitmdid.R.id.up;
      SVGAImageView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      id = R.id.up_num;
      TextView upNum = ViewBindings.findChildViewById(rootView, id);
      if (upNum == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new FamilyGameResultMemberBinding((ConstraintLayout) rootView, addNum, avatar,
          giftLayout, name, separateLine, title, up, upNum);
    }
    // Reached only through a break, with id holding the first failed lookup. getResourceName turns
    // it into a form like package:id/add_num for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
