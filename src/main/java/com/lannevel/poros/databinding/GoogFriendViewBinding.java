/*
 * Gives typed access to nine child views of the goog_friend_view layout, which is placed directly
 * inside a parent view. inflate adds that layout's views straight into the given parent and then
 * calls bind on the parent, so the parent itself becomes the root. bind looks up each required
 * child by ID and either builds the holder or throws, naming the first ID it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class GoogFriendViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final Group headViews;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivFriendHeadOne;

  @NonNull
  public final ImageView ivFriendHeadThree;

  @NonNull
  public final ImageView ivFriendHeadTwo;

  @NonNull
  public final TextView tvFriendHeadOne;

  @NonNull
  public final TextView tvFriendHeadThree;

  @NonNull
  public final TextView tvFriendHeadTwo;

  /**
   * Called only from bind once every lookup has returned a view, so none of the public fields is
   * ever null.
   */
  private GoogFriendViewBinding(@NonNull View rootView, @NonNull TextView emptyHint,
      @NonNull Group headViews, @NonNull TextView itemTitle, @NonNull ImageView ivFriendHeadOne,
      @NonNull ImageView ivFriendHeadThree, @NonNull ImageView ivFriendHeadTwo,
      @NonNull TextView tvFriendHeadOne, @NonNull TextView tvFriendHeadThree,
      @NonNull TextView tvFriendHeadTwo) {
    this.rootView = rootView;
    this.emptyHint = emptyHint;
    this.headViews = headViews;
    this.itemTitle = itemTitle;
    this.ivFriendHeadOne = ivFriendHeadOne;
    this.ivFriendHeadThree = ivFriendHeadThree;
    this.ivFriendHeadTwo = ivFriendHeadTwo;
    this.tvFriendHeadOne = tvFriendHeadOne;
    this.tvFriendHeadThree = tvFriendHeadThree;
    this.tvFriendHeadTwo = tvFriendHeadTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogFriendViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null at run time, and without a parent there is
    // nowhere to put the inflated views and nothing to bind, so this fails early with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the new views to parent and returns
    // parent itself, so the result is not kept.
    inflater.inflate(R.layout.goog_friend_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GoogFriendViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before searching, so when a break leaves this block, id
    // still holds the ID whose view was missing and the later lookups are skipped.
    missingId: {
      id = R.id.emptyHint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.headViews;
      Group headViews = ViewBindings.findChildViewById(rootView, id);
      if (headViews == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.ivFriendHeadOne;
      ImageView ivFriendHeadOne = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendHeadOne == null) {
        break missingId;
      }

      id = R.id.ivFriendHeadThree;
      ImageView ivFriendHeadThree = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendHeadThree == null) {
        break missingId;
      }

      id = R.id.ivFriendHeadTwo;
      ImageView ivFriendHeadTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendHeadTwo == null) {
        break missingId;
      }

      id = R.id.tvFriendHeadOne;
      TextView tvFriendHeadOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendHeadOne == null) {
        break missingId;
      }

      id = R.id.tvFriendHeadThree;
      TextView tvFriendHeadThree = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendHeadThree == null) {
        break missingId;
      }

      id = R.id.tvFriendHeadTwo;
      TextView tvFriendHeadTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendHeadTwo == null) {
        break missingId;
      }

      return new GoogFriendViewBinding(rootView, emptyHint, headViews, itemTitle, ivFriendHeadOne,
          ivFriendHeadThree, ivFriendHeadTwo, tvFriendHeadOne, tvFriendHeadThree, tvFriendHeadTwo);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, e.g. a
    // missing itemTitle gives text ending in id/itemTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
