/*
 * Binds the free-gift empty-state layout, whose root is a LinearLayout, to typed fields for its
 * one image and two text views. Both inflate overloads build the views from
 * view_new_cp_free_gift_empty and pass the root to bind. bind looks up each required child by id
 * in a fixed order and throws on the first one it cannot find, so a returned binding has every
 * field set.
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

public final class ViewNewCpFreeGiftEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyTop;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvIKnow;

  private ViewNewCpFreeGiftEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyTop, @NonNull TextView tvEmptyContent, @NonNull TextView tvIKnow) {
    this.rootView = rootView;
    this.ivEmptyTop = ivEmptyTop;
    this.tvEmptyContent = tvEmptyContent;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewCpFreeGiftEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewCpFreeGiftEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards, so the view
    // handed to bind is the layout's own root rather than the parent; when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_new_cp_free_gift_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewCpFreeGiftEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that was
    // not found; the method returns only after all three lookups succeed.
    missingId: {
      id = R.id.iv_empty_top;
      ImageView ivEmptyTop = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyTop == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewNewCpFreeGiftEmptyBinding((LinearLayout) rootView, ivEmptyTop, tvEmptyContent, tvIKnow);
    }
    // The message names the missing id's resource, e.g. a layout lacking tv_i_know fails with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
