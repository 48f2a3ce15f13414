/*
 * Binds the item_family_freshmen_list layout: a ConstraintLayout root with an avatar ImageView,
 * five TextViews and a plain View named vLineTop. Calls to inflate produce the view tree and pass
 * it to bind. bind checks all seven children in order and returns a binding holding direct
 * references to them. The first child that cannot be found ends the process with a
 * NullPointerException carrying that child's resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemFamilyFreshmenListBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvConfirmed;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlyCp;

  @NonNull
  public final TextView tvTag;

  /**
   * Declared as a plain View, so the lookup for v_line_top places no constraint on the view's
   * class.
   */
  @NonNull
  public final View vLineTop;

  private ItemFamilyFreshmenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvConfirmed, @NonNull TextView tvGroup,
      @NonNull TextView tvName, @NonNull TextView tvOnlyCp, @NonNull TextView tvTag,
      @NonNull View vLineTop) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvConfirmed = tvConfirmed;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvOnlyCp = tvOnlyCp;
    this.tvTag = tvTag;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyFreshmenListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's LayoutParams are left for the caller to supply when
    // inserting the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyFreshmenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root LayoutParams suited to that parent.
    // The conditional add below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_family_freshmen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyFreshmenListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    // The lookups run iv_avatar, tv_confirmed, tv_group, tv_name, tv_only_cp, tv_tag, then
    // v_line_top. Each one is typed by its variable, so a view of the wrong class throws
    // ClassCastException instead of breaking out.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_confirmed;
      TextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_only_cp;
      TextView tvOnlyCp = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyCp == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // As the last lookup, this one failing means the six earlier views were all found.
      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // All seven children are non-null by this point. The root must be a ConstraintLayout, and
      // the five TextView arguments must stay in constructor order, since swapping two of them
      // still compiles.
      return new ItemFamilyFreshmenListBinding((ConstraintLayout) rootView, ivAvatar, tvConfirmed,
          tvGroup, tvName, tvOnlyCp, tvTag, vLineTop);
    }
    // If tv_group and tv_tag are both missing, id equals R.id.tv_group here, and the message names
    // that id in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
