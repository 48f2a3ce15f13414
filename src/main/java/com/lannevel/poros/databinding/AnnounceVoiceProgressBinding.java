/*
 * Inflates or adopts the announce_voice_progress layout and holds its root plus two child views
 * found by ID. Both inflate overloads end in bind, which returns a binding only once the progress
 * bar and the title are found. Otherwise it throws, naming the first missing ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class AnnounceVoiceProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes the root itself for this field rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout proContainer;

  @NonNull
  public final ProgressBar procress;

  @NonNull
  public final TextView tvTitle;

  private AnnounceVoiceProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout proContainer, @NonNull ProgressBar procress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.proContainer = proContainer;
    this.procress = procress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceVoiceProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceVoiceProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params; attaching happens in the next step, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.announce_voice_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceVoiceProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Taken from the root rather than searched for, so it has no ID check and can never be the
      // missing view. The cast fails with ClassCastException for a root of any other type.
      ConstraintLayout proContainer = (ConstraintLayout) rootView;

      id = R.id.procress;
      ProgressBar procress = ViewBindings.findChildViewById(rootView, id);
      if (procress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AnnounceVoiceProgressBinding((ConstraintLayout) rootView, proContainer, procress,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
