/*
 * Binds the item_pub_question_user layout, which has a FrameLayout root and two AppCompatImageView
 * children. inflate produces the view tree and passes its root to bind. bind looks up ivAvatar and
 * then ivChecked, and throws a NullPointerException naming the first one it cannot find. The
 * returned object holds references only.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemPubQuestionUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivChecked;

  private ItemPubQuestionUserBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivChecked) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivChecked = ivChecked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPubQuestionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPubQuestionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The optional addView afterwards means
    // bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.item_pub_question_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPubQuestionUserBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // The lookups run in the order ivAvatar, ivChecked. A break exits with id set to the one that
    // was absent.
    missingId: {
      id = R.id.ivAvatar;
      // The generic lookup result is cast to AppCompatImageView on assignment. A plain ImageView
      // or any other class with this ID throws ClassCastException.
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // The root is cast to FrameLayout and fails if the layout's root is another type.
      return new ItemPubQuestionUserBinding((FrameLayout) rootView, ivAvatar, ivChecked);
    }
    // Only a failed lookup reaches this point, so id always refers to a required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
