/*
 * Turns the church-party status layout into an object holding two FrameLayout containers and their
 * text views, one pair for the blessing value and one for the countdown. inflate creates the
 * layout and passes the root to bind. bind resolves the four views in order, then builds the
 * instance. A missing view makes bind throw a NullPointerException naming that id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewChurchPartyStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout blessingValueContainer;

  @NonNull
  public final TextView blessingValueText;

  @NonNull
  public final FrameLayout countdownContainer;

  @NonNull
  public final TextView countdownText;

  /**
   * Only bind calls this, after all four lookups succeed, so every field is non-null.
   */
  private ViewChurchPartyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout blessingValueContainer, @NonNull TextView blessingValueText,
      @NonNull FrameLayout countdownContainer, @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.blessingValueContainer = blessingValueContainer;
    this.blessingValueText = blessingValueText;
    this.countdownContainer = countdownContainer;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChurchPartyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChurchPartyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root that parent's layout params without
    // adding it. The add happens only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_church_party_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChurchPartyStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each container is looked up before its text, blessing before countdown. If the blessing
    // container and the countdown text are both missing, only blessing_value_container is
    // reported.
    missingId: {
      id = R.id.blessing_value_container;
      FrameLayout blessingValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (blessingValueContainer == null) {
        break missingId;
      }

      id = R.id.blessing_value_text;
      TextView blessingValueText = ViewBindings.findChildViewById(rootView, id);
      if (blessingValueText == null) {
        break missingId;
      }

      id = R.id.countdown_container;
      FrameLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed; any other top-level
      // type throws ClassCastException here.
      return new ViewChurchPartyStatusBinding((ConstraintLayout) rootView, blessingValueContainer,
          blessingValueText, countdownContainer, countdownText);
    }
    // id still holds the lookup that broke out, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
