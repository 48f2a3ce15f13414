/*
 * Wraps a two-line journal row, a ConstraintLayout with a description TextView and a time
 * TextView, inflated from the item_family_party_live_journal layout. inflate builds the tree and
 * hands its root to bind. bind finds both children by id and keeps them with the root, or throws
 * naming whichever is found absent first.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemPelreMexLiveJournalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTime;

  private ItemPelreMexLiveJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDesc, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.textDesc = textDesc;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPelreMexLiveJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPelreMexLiveJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is item_family_party_live_journal, so layout edits for this binding
    // go to that file. Attach stays false so the call returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_family_party_live_journal, parent, false);
    if (attachToParent) {
      // parent is dereferenced here and must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPelreMexLiveJournalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // textDesc is checked before textTime. If both are absent, only textDesc is named, because the
    // first break ends the block.
    missingId: {
      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPelreMexLiveJournalBinding((ConstraintLayout) rootView, textDesc,
          textTime);
    }
    // Converts the id of the absent child, either textDesc or textTime, into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
