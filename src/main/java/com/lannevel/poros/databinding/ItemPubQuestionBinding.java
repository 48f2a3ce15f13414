/*
 * Holds the views of the item_pub_question layout: a FrameLayout root and two TextViews. inflate
 * creates the tree and defers to bind. bind looks up tvNewCpTag and then tvQuestion. It stops at
 * the first one that is missing, and the exception reports that ID. Success gives a binding whose
 * fields are all non-null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemPubQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNewCpTag;

  @NonNull
  public final TextView tvQuestion;

  private ItemPubQuestionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNewCpTag,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvNewCpTag = tvNewCpTag;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPubQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPubQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching, when requested, happens through addView, so the
    // returned root is the FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.item_pub_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPubQuestionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // The order of lookups decides which ID is reported. If both children are absent, only
    // tvNewCpTag is named, because the first break ends the block.
    missingId: {
      id = R.id.tvNewCpTag;
      TextView tvNewCpTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCpTag == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Both children exist at this point. The root is cast to FrameLayout and fails if it is some
      // other type.
      return new ItemPubQuestionBinding((FrameLayout) rootView, tvNewCpTag, tvQuestion);
    }
    // Reached only by a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
