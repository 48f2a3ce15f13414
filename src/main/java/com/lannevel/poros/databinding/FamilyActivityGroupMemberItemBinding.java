/*
 * Holds direct references to the views of one member-row layout (the root, an image and three text
 * views), so callers read fields instead of searching by id. inflate builds the tree from the
 * layout resource, optionally adds it to a parent, then passes it to bind. bind looks up each
 * required child and either returns a binding or throws naming the first missing id. Fields are
 * final and set once.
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

public final class FamilyActivityGroupMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so container and getRoot() return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvLeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSameGroup;

  private FamilyActivityGroupMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivHead, @NonNull TextView tvLeader,
      @NonNull TextView tvName, @NonNull TextView tvSameGroup) {
    this.rootView = rootView;
    this.container = container;
    this.ivHead = ivHead;
    this.tvLeader = tvLeader;
    this.tvName = tvName;
    this.tvSameGroup = tvSameGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyActivityGroupMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyActivityGroupMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.family_activity_group_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyActivityGroupMemberItemBinding bind(@NonNull View rootView) {
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves the first missing child's id in it. Lookups
    // run in alphabetical order of the id names.
    missingId: {
      ConstraintLayout container = root;

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_leader;
      TextView tvLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_same_group;
      TextView tvSameGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSameGroup == null) {
        break missingId;
      }

      return new FamilyActivityGroupMemberItemBinding((ConstraintLayout) rootView, container, ivHead,
          tvLeader, tvName, tvSameGroup);
    }
    // Yields the full resource name for the exception message, e.g. one ending in id/tv_leader
    // when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
