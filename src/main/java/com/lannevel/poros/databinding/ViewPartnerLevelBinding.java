/*
 * Wraps a ConstraintLayout-rooted layout that holds a level icon, a level text and a second text
 * view, and gives a typed field for each. Both inflate overloads end in bind, which looks the
 * three children up by id in a fixed order. At the first one not found, bind throws a
 * NullPointerException naming it, so a binding is only built with every field set.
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

public final class ViewPartnerLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final TextView tvLevelInfo;

  @NonNull
  public final TextView tvPartnerNone;

  private ViewPartnerLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLevelIcon, @NonNull TextView tvLevelInfo,
      @NonNull TextView tvPartnerNone) {
    this.rootView = rootView;
    this.ivLevelIcon = ivLevelIcon;
    this.tvLevelInfo = tvLevelInfo;
    this.tvPartnerNone = tvPartnerNone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartnerLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied, and the view
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartnerLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the layout parameters without
    // attaching the view. Attaching is done by the explicit addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_partner_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartnerLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id it searched for, and
    // falls through to the throw. Only the case where all three lookups succeed returns from
    // inside.
    missingId: {
      id = R.id.ivLevelIcon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.tvLevelInfo;
      TextView tvLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelInfo == null) {
        break missingId;
      }

      id = R.id.tvPartnerNone;
      TextView tvPartnerNone = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerNone == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout and throws ClassCastException
      // otherwise, even after every lookup has succeeded.
      return new ViewPartnerLevelBinding((ConstraintLayout) rootView, ivLevelIcon, tvLevelInfo,
          tvPartnerNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
