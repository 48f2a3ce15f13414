/*
 * Holds the inflated dialog_cp_zone_face layout and direct references to its three TextViews, so
 * callers read fields instead of searching the view tree. Both inflate overloads end in bind,
 * which looks up each required child by id and either builds the holder or throws, naming the
 * first id it could not find.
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

public final class DialogCpZoneFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLoveValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToFace;

  private DialogCpZoneFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLoveValue, @NonNull TextView tvTitle, @NonNull TextView tvToFace) {
    this.rootView = rootView;
    this.tvLoveValue = tvLoveValue;
    this.tvTitle = tvTitle;
    this.tvToFace = tvToFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpZoneFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpZoneFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach fixed to false, so the parent can still supply layout
    // parameters. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cp_zone_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpZoneFaceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was being searched for.
    missingId: {
      id = R.id.tv_love_value;
      TextView tvLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_face;
      TextView tvToFace = ViewBindings.findChildViewById(rootView, id);
      if (tvToFace == null) {
        break missingId;
      }

      return new DialogCpZoneFaceBinding((ConstraintLayout) rootView, tvLoveValue, tvTitle,
          tvToFace);
    }
    // Reached only through a break. For example, if tv_title is absent, id equals R.id.tv_title
    // here and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
