/*
 * Binds the church-card message item layout to typed view fields, either by inflating the layout
 * or by wrapping a root that is already inflated. Both inflate overloads end in bind, which finds
 * every required child by id before it builds the object, so an instance never holds a null field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemMsgChurchCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flChurchCard;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final TextView tvThemeName;

  private ItemMsgChurchCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flChurchCard, @NonNull ImageView ivCardBg,
      @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.flChurchCard = flChurchCard;
    this.ivCardBg = ivCardBg;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgChurchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgChurchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view; addView
    // attaches it afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_church_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgChurchCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The card frame is the root itself, cast rather than looked up, so flChurchCard and getRoot
      // return the same view.
      FrameLayout flChurchCard = (FrameLayout) rootView;

      id = R.id.iv_card_bg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      return new ItemMsgChurchCardBinding((FrameLayout) rootView, flChurchCard, ivCardBg,
          tvThemeName);
    }
    // This line is reached only by a break, with id holding the first lookup that returned null;
    // for example, a missing tv_theme_name is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
