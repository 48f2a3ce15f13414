/*
 * Inflates or wraps the luck-draw notice layout and exposes its root ConstraintLayout and three
 * TextViews as final fields. Both inflate overloads end in bind, which looks up each child by id
 * and throws if one is absent, so every field of a returned binding is non-null.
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

/**
 * View Binding for R.layout.family_luck_draw_notice_view
 */
public final class FamilyLuckDrawNoticeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView timeView;

  private FamilyLuckDrawNoticeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnView, @NonNull TextView descView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.descView = descView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyLuckDrawNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the XML layout attributes on the root are not applied until a parent later supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyLuckDrawNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the new root rather than parent; parent
    // only shapes layout params, and attaching is done separately below. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.family_luck_draw_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyLuckDrawNoticeViewBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still names the first missing
    // view; if descView is absent, the message names R.id.descView and timeView is never searched.
    int id;
    missingId: {
      id = R.id.btnView;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.descView;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new FamilyLuckDrawNoticeViewBinding((ConstraintLayout) rootView, btnView, descView,
          timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
